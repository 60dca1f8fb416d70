/*
 * Permission-dialog callback for the storage gate: confirm opens this app's settings page through
 * Main.openAppSettings, using the owner's Main activity.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.Main;

// 存储权限被禁用时打开应用设置
public class StorageSettingsCallback implements PermissionDialog.PermissionDialogCallback {
    public final StoragePermissionClickListener owner;
    
    public StorageSettingsCallback(StoragePermissionClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm() {
        Main.openAppSettings(owner.main);
    }
    
    @Override
    public void onCancel() {
        // 用户取消权限申请
    }
}
