/*
 * No-button handler that showAllowDialog installs: it calls the caller's onCancel when a callback
 * exists, then dismisses the dialog held by the PermissionDialog.
 */
package app.ui.listeners;

public class PermissionDeniedListener implements ConfirmDialog.NoCallback {

    public final PermissionDialog dialogHelper;

    public final PermissionDialog.PermissionCallback callback;

    public PermissionDeniedListener(PermissionDialog dialogHelper, PermissionDialog.PermissionCallback callback) {
        this.dialogHelper = dialogHelper;
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
        dialogHelper.dialog.dismiss();
    }
}
