/*
 * Dialog callback that EnglishCameraClick passes along with the camera permission explanation.
 * Confirming hands control to the activity's camera button by simulating a click on it. Cancelling
 * leaves the screen as it is.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.EnglishSearchActivity;

/**
 * 针对照相机权限详细的回调拆封
 *
 */
public class CameraPermissionDialogCallback implements PermissionDialogHelper.PermissionDialogCallback{

    public final EnglishCameraClick host;
    /**
     * 构造函数
     *
     * @param reference 引用对象
     */
    public CameraPermissionDialogCallback(EnglishCameraClick reference) {
        host = reference;
    }

    @Override
    public void onConfirm() {
        // 用户确认，触发相机按钮
        EnglishSearchActivity.getCameraButton(host.englishActivity).performClick();
    }

    @Override
    public void onCancel() {
        // 用户取消，不做任何操作
    }
}
