/*
 * Click listener that only asks for StudyActivity's camera permissions under code 1001. If they
 * are already granted, the system reports the grant at once without a prompt, so the result still
 * arrives.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.talvalia.myuniversitysearch.StudyActivity;

public class ScanClickListener implements View.OnClickListener {
    public final StudyActivity activity;

    public ScanClickListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 扫描图书条码：StudyActivity starts the scanner when request 1001 is granted.
        ActivityCompat.requestPermissions(activity, StudyActivity.cameraPermissions, 1001);
    }
}
