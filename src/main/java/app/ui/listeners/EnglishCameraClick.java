/*
 * Entry point for the camera on the English search screen. When the camera permission is missing,
 * it shows an explanation dialog through PermissionDialogHelper, and
 * CameraPermissionDialogCallback handles that dialog's confirm. When the permission is granted, it
 * simulates a click on the activity's camera button. Both the granted path and a confirmed dialog
 * end at that same button.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talvalia.myuniversitysearch.EnglishSearchActivity;

/**
 * 打开照相机
 *
 */
public class EnglishCameraClick implements android.view.View.OnClickListener {
    /**
     * The activity whose camera button this listener presses; CameraPermissionDialogCallback also
     * reaches the activity through this field.
     */
    public final EnglishSearchActivity englishActivity;
    /**
     * 构造函数
     *
     * @param activity EnglishSearchActivity
     */
    public EnglishCameraClick(EnglishSearchActivity activity) {
        englishActivity = activity;
    }

    /**
     * Below Android 6.0 a click does nothing, because both branches sit inside the version check.
     */
    @Override
    public void onClick(View view) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 检查相机权限
                if (ContextCompat.checkSelfPermission(englishActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 权限未被授予，向用户解释并请求权限
                    new PermissionDialogHelper().showAllowDialog(
                            englishActivity,
                            "权限说明",
                            "为保证您正常地使用拍照翻译功能，需要申请您的相机使用权限，，用于使用相机拍摄图片进行图像识别翻译服务。",
                            new CameraPermissionDialogCallback(this));
                } else {
                    // 权限已被授予，触发相机按钮
                    EnglishSearchActivity.getCameraButton(englishActivity).performClick();
                }
            }

    }
}
