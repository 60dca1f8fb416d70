/*
 * Cancel handler for the delete dialog: it calls the callback's onCancel when one was given, then
 * dismisses the helper's current dialog.
 */
package app.notes;

public class DeleteCancelListener implements ConfirmDialog.CancelListener {
    public final ConfirmDialogHelper host;
    public final ConfirmDialogHelper.DialogCallback callback;

    public DeleteCancelListener(ConfirmDialogHelper host, ConfirmDialogHelper.DialogCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onClick() {
        if (this.callback != null) {
            this.callback.onCancel();
        }
        this.host.dialog.dismiss();
    }
}
