/*
 * Puts the camera permissions of ChineseSearchActivity in front of the camera button. A click
 * walks the permission list, and at the first permission not granted it opens one PermissionDialog
 * and stops. When nothing is missing, it clicks the camera button for the user.
 */
package app.ui.listeners;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talvalia.myuniversitysearch.ChineseSearchActivity;

/**
 * 没权限打开权限申请页面和设置页面
 */
public class CameraPermissionClickListener implements View.OnClickListener {

    public final ChineseSearchActivity activity;

    public CameraPermissionClickListener(ChineseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The loop stops at the first missing permission, so one click shows at most one dialog.
        for (String permission : ChineseSearchActivity.cameraPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {//检查是否有权限
                //权限拒绝的状态   要申请权限时调用
                if (ChineseSearchActivity.getResultCode(activity) == 30) {
                    // Result code 30 leads to the settings prompt through SettingsOpenCallback.
                    // Every other code takes the else branch, which asks for the permissions again
                    // through PermissionRequestCallback.
                    new PermissionDialog().showSettingsDialog(activity, "相机权限被禁用", "您还没有开启相机权限，请前往“设置→权限管理”中开启相机权限。",
                            new SettingsOpenCallback(this));
                    return;
                } else {
                    new PermissionDialog().showAllowDialog(activity, "权限说明", "为了可以使用相机拍摄图片进行图像识别搜索论文报告，需要申请您的相机使用权限。",
                            new PermissionRequestCallback(this));
                    return;
                }
            }
        }
        //授权后再次进入该页面不会再次申请权限
        // With every permission granted, the camera button's click fires once, as if the user had
        // tapped it.
        ChineseSearchActivity.getCameraButton(activity).performClick();
    }
}
