/*
 * Yes-button handler that showAllowDialog installs on its ConfirmDialog: it runs the caller's
 * onConfirm when a callback was given, then dismisses the dialog that the PermissionDialog last
 * created.
 */
package app.ui.listeners;

public class AllowListener implements ConfirmDialog.YesCallback {

    public final PermissionDialog dialogHelper;

    public final PermissionDialog.PermissionCallback callback;

    public AllowListener(PermissionDialog dialogHelper, PermissionDialog.PermissionCallback callback) {
        this.dialogHelper = dialogHelper;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        if (callback != null) {
            callback.onConfirm();
        }
        dialogHelper.dialog.dismiss();
    }
}
