/*
 * Confirm handler for the delete dialog: it calls the callback's onConfirm when one was given,
 * then dismisses the helper's current dialog.
 */
package app.notes;

public class DeleteConfirmListener implements ConfirmDialog.ConfirmListener {
    public final ConfirmDialogHelper host;
    public final ConfirmDialogHelper.DialogCallback callback;

    public DeleteConfirmListener(ConfirmDialogHelper host, ConfirmDialogHelper.DialogCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onClick() {
        if (this.callback != null) {
            this.callback.onConfirm();
        }
        this.host.dialog.dismiss();
    }
}
