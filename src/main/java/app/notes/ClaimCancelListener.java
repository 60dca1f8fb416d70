/*
 * Cancel handler for the claim dialog: it calls the callback's onCancel when a callback was given,
 * then dismisses whatever dialog the helper currently holds.
 */
package app.notes;

public class ClaimCancelListener implements ConfirmDialog.CancelListener {
    public final ConfirmDialogHelper host;
    public final ConfirmDialogHelper.DialogCallback callback;

    public ClaimCancelListener(ConfirmDialogHelper host, ConfirmDialogHelper.DialogCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onClick() {
        // A null callback is allowed, and the dialog still closes.
        if (this.callback != null) {
            this.callback.onCancel();
        }
        this.host.dialog.dismiss();
    }
}
