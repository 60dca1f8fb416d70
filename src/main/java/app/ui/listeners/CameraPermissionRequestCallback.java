/*
 * Dialog callback that StudyScanClick shows before asking for the camera permission. Confirming
 * asks the system for every permission in StudyActivity.cameraPermissions with request code 1, so
 * the answer comes back to that activity's permission-result handler. Cancelling does nothing.
 */
package app.ui.listeners;

import androidx.core.app.ActivityCompat;

import com.talvalia.myuniversitysearch.StudyActivity;

/**
 * 针对照相机权限详细的回调拆封,用于是 提交申请权限的提示
 *
 */
public class CameraPermissionRequestCallback implements PermissionDialogHelper.PermissionDialogCallback{

    public final StudyScanClick host;
    /**
     * 构造函数
     *
     * @param reference 引用对象
     */
    public CameraPermissionRequestCallback(StudyScanClick reference) {
        host = reference;
    }

    @Override
    public void onConfirm() {
        // 用户点击了确定，请求权限
        ActivityCompat.requestPermissions(host.studyActivity,
                StudyActivity.cameraPermissions,
                1);
    }

    @Override
    public void onCancel() {
    }
}
