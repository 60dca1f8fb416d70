/*
 * Click handler for the dialog's yes button that forwards to the dialog's current YesCallback, and
 * does nothing when none is set.
 */
package app.ui.listeners;

import android.view.View;

/**
 * 点击事件：确认弹窗的"是"按钮
 * 调用 YesCallback.onConfirm() 回调
 */
public class DialogYesClickListener implements View.OnClickListener {

    public final ConfirmDialog dialog;

    public DialogYesClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (ConfirmDialog.getYesListener(dialog) != null) {
            ConfirmDialog.getYesListener(dialog).onConfirm();
        }
    }
}
