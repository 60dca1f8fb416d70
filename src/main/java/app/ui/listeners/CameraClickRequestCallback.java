/*
 * Permission-dialog callback for the study screen. Confirming asks the system for the camera
 * permissions StudyActivity lists, on the owner's activity. Cancelling does nothing, so no request
 * is made and no result arrives.
 */
package app.ui.listeners;

import androidx.core.app.ActivityCompat;

import com.talvalia.myuniversitysearch.StudyActivity;

public class CameraClickRequestCallback implements PermissionDialog.PermissionDialogCallback {
    public final CameraClickListener owner;

    public CameraClickRequestCallback(CameraClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // The activity's onRequestPermissionsResult receives this request under request code 1.
        ActivityCompat.requestPermissions(owner.activity,  StudyActivity.cameraPermissions, 1);
    }

    @Override
    public void onCancel() {

    }
}
