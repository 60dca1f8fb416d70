/*
 * Callback for the allow dialog that CameraPermissionClickListener opens: confirming asks the
 * system for every camera permission in the list, and cancelling does nothing.
 */
package app.ui.listeners;

import androidx.core.app.ActivityCompat;

import com.talvalia.myuniversitysearch.ChineseSearchActivity;

public class PermissionRequestCallback implements PermissionDialog.PermissionCallback {

    public final CameraPermissionClickListener owner;

    public PermissionRequestCallback(CameraPermissionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // Request code 1 is the code the activity's onRequestPermissionsResult receives for this
        // request.
        ActivityCompat.requestPermissions(owner.activity, ChineseSearchActivity.cameraPermissions,
                1);
    }
}
