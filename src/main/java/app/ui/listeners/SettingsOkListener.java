/*
 * Yes-button handler that showSettingsDialog installs: it calls the caller's onConfirm when a
 * callback exists, then dismisses the dialog the PermissionDialog holds.
 */
package app.ui.listeners;

public class SettingsOkListener implements ConfirmDialog.YesCallback {

    public final PermissionDialog dialogHelper;

    public final PermissionDialog.PermissionCallback callback;

    public SettingsOkListener(PermissionDialog dialogHelper, PermissionDialog.PermissionCallback callback) {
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
