/*
 * Handles the message dialog that OcrResultCallback shows for error code 17. Confirming finishes
 * that callback's GeneralActivity, and cancelling leaves it open.
 */
package app.ui.listeners;

import app.ui.listeners.dialog.MessageDialog;

public class OcrLimitDialogCallback implements MessageDialog.DialogCallback {

    public final OcrResultCallback owner;

    public OcrLimitDialogCallback(OcrResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        // 取消
    }

    @Override
    public void onConfirm() {
        owner.activity.finish();
    }


}
