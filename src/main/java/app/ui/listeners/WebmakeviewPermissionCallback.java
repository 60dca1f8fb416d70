/*
 * Permission dialog callback that reloads WebmakeviewActivity's page through its static reloadPage
 * when confirmed; cancelling does nothing.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.WebmakeviewActivity;

/**
 * 权限弹窗回调：确认后调用 WebmakeviewActivity.reloadPage()
 */
public class WebmakeviewPermissionCallback implements PermissionDialogHelper.PermissionCallback {

    public final WebmakeviewActivity activity;

    public WebmakeviewPermissionCallback(WebmakeviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        WebmakeviewActivity.reloadPage(activity);
    }

    @Override
    public void onCancel() {
        // no-op
    }
}
