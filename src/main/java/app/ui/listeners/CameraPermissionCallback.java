/*
 * Confirm handler for a camera permission prompt. Confirming asks the system for
 * StudyActivity.cameraPermissions on the owner listener's activity, and cancelling does nothing.
 */
package app.ui.listeners;

import androidx.core.app.ActivityCompat;

import com.talvalia.myuniversitysearch.StudyActivity;

public class CameraPermissionCallback implements PermissionDialog.PermissionDialogCallback {
    public final StudyCameraPermissionClickListener owner;

    public CameraPermissionCallback(StudyCameraPermissionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // Request code 1 identifies this request in the activity's permission-result callback.
        ActivityCompat.requestPermissions(owner.activity, StudyActivity.cameraPermissions, 1);
    }



    @Override
    public void onCancel() {
        // 取消弹出权限申请对话框
    }
}
