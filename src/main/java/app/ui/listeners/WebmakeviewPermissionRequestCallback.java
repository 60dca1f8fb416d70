/*
 * Permission dialog callback used by WebmakeviewActivity's PermissionRequester. Confirming asks
 * the system for the activity's PERMISSIONS set. Cancelling does nothing.
 */
package app.ui.listeners;

import androidx.core.app.ActivityCompat;

import com.talvalia.myuniversitysearch.WebmakeviewActivity;

/**
 * PermissionDialogHelper.PermissionCallback 的回调
 * 确认时请求权限
 */
public class WebmakeviewPermissionRequestCallback implements PermissionDialogHelper.PermissionCallback {

    public final WebmakeviewActivity.PermissionRequester owner;

    public WebmakeviewPermissionRequestCallback(WebmakeviewActivity.PermissionRequester owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // The activity receives request code 1 back in onRequestPermissionsResult for this
        // request.
        ActivityCompat.requestPermissions(owner.activity, WebmakeviewActivity.PERMISSIONS, 1);
    }

    @Override
    public void onCancel() {
        // no-op
    }
}
