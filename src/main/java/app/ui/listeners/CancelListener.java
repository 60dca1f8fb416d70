/*
 * No-button handler that showSettingsDialog installs: it forwards to the caller's onCancel when a
 * callback was given, then dismisses the ConfirmDialog held by the PermissionDialog.
 */
package app.ui.listeners;

public class CancelListener implements ConfirmDialog.NoCallback {
    public final PermissionDialog dialogHelper;
    public final PermissionDialog.PermissionCallback callback;

    public CancelListener(PermissionDialog dialogHelper, PermissionDialog.PermissionCallback callback) {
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
