/*
 * On a click it looks up the CardDialog's noCallback, lets the wrapped reward callback cancel,
 * then dismisses the dialog of the RewardDialog that the callback holds.
 */
package app.ui.listeners;

import android.view.View;

/**
 * No-button handler for CardDialog. It expects a CancelCallback whose listener, when set, is a
 * TaskRewardCallback.
 */
public class DialogNoListener implements View.OnClickListener {
    public final CardDialog dialog;

    public DialogNoListener(CardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // With no noCallback set, the click does nothing and the dialog stays open.
        if (CardDialog.getNoCallback(dialog) != null) {
            CancelCallback cancelCallback = (CancelCallback) CardDialog.getNoCallback(dialog);
            RewardDialog.RewardDialogCallback callback = cancelCallback.listener;
            if (callback != null) {
                ((TaskRewardCallback) callback).onCancel();
            }
            // This runs whether or not a listener was set.
            RewardDialog.getDialog(cancelCallback.holder).dismiss();
        }
    }
}
