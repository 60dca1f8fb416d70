/*
 * Confirm handler that calls the callback's onConfirm when a callback was given, then dismisses
 * the dialog the helper currently holds.
 */
package app.notes;

public class ReserveConfirmListener implements ConfirmDialog.ConfirmListener {
    public final ConfirmDialogHelper host;
    public final ConfirmDialogHelper.DialogCallback callback;

    public ReserveConfirmListener(ConfirmDialogHelper host, ConfirmDialogHelper.DialogCallback callback) {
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
