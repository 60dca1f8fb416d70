/*
 * Click handler for the dialog's no button that forwards to the dialog's current NoCallback, and
 * does nothing when none is set.
 */
package app.ui.listeners;

import android.view.View;

/**
 * 点击事件：确认弹窗的"否"按钮
 * 调用 NoCallback.onCancel() 回调
 */
public class DialogNoClickListener implements View.OnClickListener {

    public final ConfirmDialog dialog;

    public DialogNoClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (ConfirmDialog.getNoListener(dialog) != null) {
            ConfirmDialog.getNoListener(dialog).onCancel();
        }
    }
}
