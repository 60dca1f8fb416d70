package app.ui.listeners;

import android.content.Context;

/**
 * Builds permission prompts on ConfirmDialog. Each show call replaces the stored dialog, and the
 * button listeners dismiss whichever dialog is stored when they are clicked.
 */
public class PermissionDialog {

    public ConfirmDialog dialog;

    /**
     * 显示权限弹窗
     *
     * @param context  上下文
     * @param message  标题
     * @param content  内容
     * @param callback 点击回调
     */
    public void showSettingsDialog(Context context, String message, String content, PermissionCallback callback) {
        // callback may be null; the listeners then skip it and only dismiss.
        dialog = new ConfirmDialog(context);
        dialog.message = message;
        dialog.content = content;
        dialog.yesText = "去设置";
        dialog.yesListener = new SettingsOkListener(this, callback);
        dialog.noText = "取消";
        dialog.noListener = new CancelListener(this, callback);

        dialog.show();
    }

    /**
     * 显示允许弹窗
     *
     * @param context  上下文
     * @param message  标题
     * @param content  内容
     * @param callback 点击回调
     */
    public void showAllowDialog(Context context, String message, String content, PermissionCallback callback) {
        // Both buttons share one callback. Yes calls onConfirm and no calls onCancel, each before
        // the dismiss.
        dialog = new ConfirmDialog(context);
        dialog.message = message;
        dialog.content = content;
        dialog.yesText = "去允许";
        dialog.yesListener = new AllowListener(this, callback);
        dialog.noText = "取消";
        dialog.noListener = new PermissionDeniedListener(this, callback);

        dialog.show();
    }

    /**
     * Either method runs before the dialog is dismissed.
     */
    public interface PermissionCallback {

        void onConfirm();

        void onCancel();
    }

    /**
     * The callback type the camera and storage prompts implement.
     */
    public interface PermissionDialogCallback extends PermissionCallback {
    }
}
