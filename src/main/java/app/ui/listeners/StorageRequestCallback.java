/*
 * Permission-dialog callback that, on confirm, asks the system for read and write external storage
 * together on the owner's Main activity; cancel does nothing.
 */
package app.ui.listeners;

import androidx.core.app.ActivityCompat;

// 确认后申请读写存储权限
public class StorageRequestCallback implements PermissionDialog.PermissionDialogCallback {
    public final StoragePermissionClickListener owner;
    
    public StorageRequestCallback(StoragePermissionClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm() {
        // The answer comes back to Main with request code 1024.
        ActivityCompat.requestPermissions(owner.main,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                1024);
    }
    
    @Override
    public void onCancel() {
        // 用户取消权限申请
    }
}
