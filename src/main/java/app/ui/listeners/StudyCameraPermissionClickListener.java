/*
 * Camera-button click on the study screen. With the camera permission granted it opens
 * GeneralActivity. Without it, it shows one of two PermissionDialog prompts, chosen by
 * StudyActivity.resultCodeOf, and passes a callback that holds this listener.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talvalia.myuniversitysearch.GeneralActivity;
import com.talvalia.myuniversitysearch.StudyActivity;

public class StudyCameraPermissionClickListener implements View.OnClickListener {
    public final StudyActivity activity;

    public StudyCameraPermissionClickListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 图片取字按钮
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // 30 means the camera was denied for good: the dialog then points to settings.
                if (StudyActivity.resultCodeOf(activity) == 30) {
                    // CameraSettingsCallback gets this listener, and through it the activity, for
                    // its buttons.
                    new PermissionDialog().showSettingsDialog(activity, "相机权限被禁用", "您还没有开启相机权限，请前往“设置→权限管理”中开启相机权限。", new CameraSettingsCallback(this));
                } else {
                    // Any value other than 30 shows the explanation dialog, whose
                    // CameraPermissionCallback also holds this listener.
                    new PermissionDialog().showAllowDialog(activity, "权限说明", "为了可以拍照识别图片中的文字，需要申请您的相机使用权限。", new CameraPermissionCallback(this));
                }
            } else {
                // 已获取权限时打开图片取字界面
                Intent intent = new Intent(activity, GeneralActivity.class);
                // A plain startActivity, so no result comes back to the study screen.
                activity.startActivity(intent);
            }
        }
    }
}
