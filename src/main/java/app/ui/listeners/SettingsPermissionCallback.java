/*
 * Settings-dialog callback for CameraClickListener. Confirming calls Main.openAppSettings with the
 * listener's StudyActivity, and cancelling does nothing.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.Main;

public class SettingsPermissionCallback implements PermissionDialog.PermissionDialogCallback {
    public final CameraClickListener owner;

    public SettingsPermissionCallback(CameraClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        Main.openAppSettings(owner.activity);

    }

    @Override
    public void onCancel() {

    }
}
