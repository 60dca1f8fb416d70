/*
 * Permission dialog callback used by WebmakeviewActivity's PermissionRequester. Confirming opens
 * the app's settings through Main.openAppSettings, using the requester's activity. Cancelling does
 * nothing.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.Main;
import com.talvalia.myuniversitysearch.WebmakeviewActivity;

/**
 * PermissionDialogHelper.PermissionCallback 的回调
 * 确认时调用 Main.openAppSettings()
 */
public class WebmakeviewInnerPermissionCallback implements PermissionDialogHelper.PermissionCallback {

    public final WebmakeviewActivity.PermissionRequester owner;

    public WebmakeviewInnerPermissionCallback(WebmakeviewActivity.PermissionRequester owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        Main.openAppSettings(owner.activity);
    }

    @Override
    public void onCancel() {
        // no-op
    }
}
