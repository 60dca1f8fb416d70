/*
 * Permission-dialog callback that, on confirm, opens this app's system settings page through
 * Main.openAppSettings, using whichever of its two owners was supplied; cancel does nothing.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.Main;

// 相机权限被禁用时打开应用设置
public class CameraSettingsCallback implements PermissionDialog.PermissionDialogCallback {
    public final MainCameraClickListener owner;
    public final StudyCameraPermissionClickListener studyOwner;
    
    public CameraSettingsCallback(MainCameraClickListener owner) {
        this.owner = owner;
        this.studyOwner = null;
    }

    public CameraSettingsCallback(StudyCameraPermissionClickListener owner) {
        this.owner = null;
        this.studyOwner = owner;
    }
    
    @Override
    public void onConfirm() {
        // Each constructor sets exactly one owner and leaves the other null, and the main-screen
        // owner is checked first.
        if (owner != null) {
            Main.openAppSettings(owner.main);
        } else {
            Main.openAppSettings(studyOwner.activity);
        }
    }
    
    @Override
    public void onCancel() {
        // 用户取消权限申请
    }
}
