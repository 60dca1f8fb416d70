/*
 * Callback for the settings dialog that CameraPermissionClickListener opens: confirm passes the
 * activity to Main.openAppSettings, and cancel does nothing.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.Main;

public class SettingsOpenCallback implements PermissionDialog.PermissionCallback {

    public final CameraPermissionClickListener owner;

    public SettingsOpenCallback(CameraPermissionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        Main.openAppSettings(owner.activity);
    }
}
