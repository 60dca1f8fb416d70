/*
 * Dialog callback that reaches the copy screen through its CopyResultListener owner: confirm
 * finishes that activity, and cancel leaves it open.
 */
package app.ui.listeners;

import app.ui.listeners.dialog.MessageDialog;

/**
 * 复印页的次数用完弹窗：确定关闭页面
 */
public class CopyLimitDialogCallback implements MessageDialog.DialogCallback {
    public final CopyResultListener owner;

    public CopyLimitDialogCallback(CopyResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        owner.activity.finish();
    }
}
