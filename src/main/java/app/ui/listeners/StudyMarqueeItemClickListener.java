package app.ui.listeners;

import android.Manifest;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.sunfusheng.marqueeview.MarqueeView;
import com.talvalia.myuniversitysearch.StudyActivity;

/**
 * Any tip asks for the storage permission under request 1000; StudyActivity opens the picture
 * search when it is granted.
 */
public class StudyMarqueeItemClickListener implements MarqueeView.OnItemClickListener {

    public final StudyActivity activity;

    public StudyMarqueeItemClickListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, TextView textView) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
    }
}
