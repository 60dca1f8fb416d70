/*
 * Callback for the quota-exhausted dialog shown by PictureSearchCallback: confirming finishes the
 * picture search activity, and cancelling leaves it open.
 */
package app.ui.listeners;

import app.ui.listeners.dialog.MessageDialog;

/**
 * 提示弹窗的回调：识别次数用完提示
 * 确认后关闭当前 Activity
 */
public class PictureQuotaDialogCallback implements MessageDialog.DialogCallback {

    public final PictureSearchCallback owner;

    public PictureQuotaDialogCallback(PictureSearchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.activity.finish();
    }

    @Override
    public void onCancel() {
        // no-op
    }
}
