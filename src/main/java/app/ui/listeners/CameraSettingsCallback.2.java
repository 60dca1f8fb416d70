package app.ui.listeners;

import com.talvalia.myuniversitysearch.Main;

public class CameraSettingsCallback implements PermissionDialog.PermissionDialogCallback {
    public final CameraPermissionClickListener2 owner;

    public CameraSettingsCallback(CameraPermissionClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // Confirm opens the app settings through Main; cancel stays on the current screen.
        Main.openAppSettings(owner.activity);
    }

    @Override
    public void onCancel() {
        // 取消跳转到设置页面
    }
}
