/*
 * Shows a two-button alert that back cannot dismiss, and routes both button clicks through this
 * object to the callback stored by the latest show call.
 */
package app.ui.listeners.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 带标题的提示弹窗：确定 / 取消，点击后弹窗关闭。必须在主线程调用。
 */
public class MessageDialog implements DialogInterface.OnClickListener {

    public DialogCallback callback;

    public interface DialogCallback {
        void onCancel();

        void onConfirm();
    }

    public void show(Activity activity, String title, String message, DialogCallback callback) {
        // The callback lives in a field because this one instance listens to both buttons. A later
        // show replaces it, so an earlier dialog still open would report to the newer callback.
        this.callback = callback;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", this)
                .setNegativeButton("取消", this)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button, here only the negative one, counts as cancel.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            callback.onConfirm();
        } else {
            callback.onCancel();
        }
    }
}
