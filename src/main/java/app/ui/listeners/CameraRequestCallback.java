/*
 * Permission-dialog callback: confirming asks the system for every permission in
 * Main.cameraPermissions on the owner's Main activity, and cancelling does nothing.
 */
package app.ui.listeners;

import androidx.core.app.ActivityCompat;

import com.talvalia.myuniversitysearch.Main;

// 确认后申请相机权限
public class CameraRequestCallback implements PermissionDialog.PermissionDialogCallback {
    public final MainCameraClickListener owner;
    
    public CameraRequestCallback(MainCameraClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm() {
        // The answer reaches the activity with request code 1.
        ActivityCompat.requestPermissions(owner.main, Main.cameraPermissions, 1);
    }
    
    @Override
    public void onCancel() {
        // 用户取消权限申请
    }
}
