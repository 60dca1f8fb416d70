/*
 * Each tap sends an explicit intent with no extras for EnglishSearchActivity from MainActivity. No
 * camera permission check is made here, unlike CameraClickListener, which opens the same activity
 * only once that permission is granted.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.EnglishSearchActivity;
import com.talvalia.myuniversitysearch.MainActivity;

public class OpenEnglishSearchListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenEnglishSearchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 启动一个新的界面
        Intent intent = new Intent(activity, EnglishSearchActivity.class);
        activity.startActivity(intent);
    }
}
