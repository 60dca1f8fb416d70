/*
 * Opens the system picker for one image under request code 101, after checking read access to
 * external storage. On API 23 and later, a missing grant sends a permission request under code
 * 1000 and the click ends there. Below 23 the permission is granted at install, so the picker
 * opens at once.
 */
package app.ui.listeners;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;


/**
 * 相册选取图片识别
 */
public class GeneralPickImageListener implements View.OnClickListener {
    public final Activity activity;

    public GeneralPickImageListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The user taps again once access is granted.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 101);
    }
}
