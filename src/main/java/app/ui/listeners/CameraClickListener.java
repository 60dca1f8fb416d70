/*
 * Decides what a tap on StudyActivity's camera button does on API 23 and later. With the camera
 * permission granted it opens EnglishSearchActivity; otherwise it shows one of two
 * PermissionDialog prompts. Each prompt gets a callback that holds this listener, so the callback
 * can reach the activity through it.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talvalia.myuniversitysearch.EnglishSearchActivity;
import com.talvalia.myuniversitysearch.StudyActivity;

public class CameraClickListener implements View.OnClickListener {
     /**
      * Host activity, which SettingsPermissionCallback reads through owner.activity when it opens
      * settings.
      */
     public final StudyActivity activity;

    public CameraClickListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 英语看图识意按钮

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // A result code of 30 leads to the settings dialog with
                // SettingsPermissionCallback; any other value leads to the allow dialog with
                // CameraClickRequestCallback.
                if (StudyActivity.resultCodeOf(activity) == 30) {
                    new PermissionDialog().showSettingsDialog(activity, "相机权限被禁用", "您还没有开启相机权限，请前往“设置→权限管理”中开启相机权限。", new SettingsPermissionCallback(this));
                } else {
                    new PermissionDialog().showAllowDialog(activity, "权限说明", "为了可以拍照上传图片进行图像识别翻译服务，需要申请您的相机使用权限。", new CameraClickRequestCallback(this));
                }
            } else {
                // 已获取权限时执行相应操作
                Intent intent = new Intent(activity, EnglishSearchActivity.class);
                activity.startActivity(intent);
            }
        }
    }
}
