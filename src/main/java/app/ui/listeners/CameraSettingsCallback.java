package app.ui.listeners;

import com.talvalia.myuniversitysearch.Main;

// 相机权限被禁用时打开应用设置
public class CameraSettingsCallback implements PermissionDialog.PermissionDialogCallback {
    public final MainCameraClickListener owner;
    
    public CameraSettingsCallback(MainCameraClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm() {
        // Opens the app settings page, where the disabled camera permission can be turned on.
        Main.openAppSettings(owner.main);
    }
    
    @Override
    public void onCancel() {
        // 用户取消权限申请
    }
}
