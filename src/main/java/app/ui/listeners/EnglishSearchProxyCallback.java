/*
 * Permission-dialog callback whose confirm simply clicks the owner activity's camera button,
 * handing control to that button's own listener; cancel does nothing.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.EnglishSearchActivity;

// 英语搜索权限对话框回调
public class EnglishSearchProxyCallback implements PermissionDialog.PermissionDialogCallback {
    /**
     * Gives access to the activity whose camera button is clicked.
     */
    public final EnglishCameraPermissionClickListener owner;
    
    public EnglishSearchProxyCallback(EnglishCameraPermissionClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm() {
        // 模拟点击拍照按钮
        EnglishSearchActivity.getCameraButton(owner.activity).performClick();
    }
    
    @Override
    public void onCancel() {
        // 用户取消权限申请
    }
}
