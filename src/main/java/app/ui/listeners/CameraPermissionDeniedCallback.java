/*
 * Dialog callback for a camera permission that can no longer be requested from a dialog.
 * Confirming opens the app's system settings page through Main.openAppSettings, using the host
 * StudyScanClick's activity. Cancelling does nothing.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.Main;

/**
 * 针对照相机权限详细的回调拆封
 *
 */
public class CameraPermissionDeniedCallback implements PermissionDialogHelper.PermissionDialogCallback{

    public final StudyScanClick host;
    /**
     * 构造函数
     *
     * @param reference 引用对象
     */
    public CameraPermissionDeniedCallback(StudyScanClick reference) {
        host = reference;
    }

    @Override
    public void onConfirm() {
            // 用户已经彻底拒绝权限，弹出设置页面
        Main.openAppSettings(host.studyActivity);
        }
    @Override
    public void onCancel() {

    }
}
