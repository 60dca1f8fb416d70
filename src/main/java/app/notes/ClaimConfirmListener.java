/*
 * Confirm handler for the claim dialog: it calls the callback's onConfirm when one was given, then
 * dismisses the helper's current dialog.
 */
package app.notes;

public class ClaimConfirmListener implements ConfirmDialog.ConfirmListener {
    public final ConfirmDialogHelper host;
    public final ConfirmDialogHelper.DialogCallback callback;

    public ClaimConfirmListener(ConfirmDialogHelper host, ConfirmDialogHelper.DialogCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onClick() {
        if (this.callback != null) {
            this.callback.onConfirm();
        }
        // Dismissal comes after the callback, so the dialog is still showing while onConfirm runs.
        this.host.dialog.dismiss();
    }
}
