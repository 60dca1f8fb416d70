/*
 * Answers the OCR quota dialog. Confirming finishes the activity held by the OcrCallback, and
 * cancelling does nothing.
 */
package app.ocr;

import app.ui.listeners.dialog.MessageDialog;

// 实现对话框回调接口
public class FinishDialogListener implements MessageDialog.DialogCallback {
    public final OcrCallback holder;

    public FinishDialogListener(OcrCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        holder.activity.finish();
    }
}
