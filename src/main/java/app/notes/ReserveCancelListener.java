/*
 * Cancel handler that calls the callback's onCancel when a callback was given, then dismisses the
 * dialog the helper currently holds.
 */
package app.notes;

public class ReserveCancelListener implements ConfirmDialog.CancelListener {
    public final ConfirmDialogHelper host;
    public final ConfirmDialogHelper.DialogCallback callback;

    public ReserveCancelListener(ConfirmDialogHelper host, ConfirmDialogHelper.DialogCallback callback) {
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
