/*
 * Builds and shows ConfirmDialog instances with fixed button labels, wiring each button to a
 * listener object that calls a DialogCallback and then dismisses. The helper keeps only the latest
 * dialog in its field, and the listeners dismiss through that field. Each show call therefore
 * replaces the dialog that they will close.
 */
package app.notes;

import android.content.Context;

public class ConfirmDialogHelper {
    public interface DialogCallback {
        void onCancel();

        void onConfirm();
    }

    /**
     * Each show call reassigns this field; an attached listener dismisses whatever the field holds
     * when its button is clicked.
     */
    public ConfirmDialog dialog;


    /**
     *
     * @param context 上下文
     * @param message 主要
     * @param content  次要
     * @param callback 回调
     */
    public void showDeleteDialog(Context context, String message, String content, DialogCallback callback) {
        // The delete dialog keeps ConfirmDialog's default of closing on outside touch or back.
        // When it closes that way, neither callback method runs.
        dialog = new ConfirmDialog(context);
        dialog.message = message;
        dialog.content = content;
        ConfirmDialog.ConfirmListener deleteConfirmListener = new DeleteConfirmListener(this, callback);
        dialog.yesText = "删除";
        dialog.confirmListener = deleteConfirmListener;
        ConfirmDialog.CancelListener deleteCancelListener = new DeleteCancelListener(this, callback);
        dialog.noText = "取消";
        dialog.cancelListener = deleteCancelListener;
        dialog.show();
    }

    public void showClaimDialog(Context context, String message, String content, DialogCallback callback) {
        dialog = new ConfirmDialog(context);
        dialog.message = message;
        dialog.content = content;
        ConfirmDialog.ConfirmListener confirmListener = new ClaimConfirmListener(this, callback);
        dialog.yesText = "立即领取";
        dialog.confirmListener = confirmListener;
        ConfirmDialog.CancelListener cancelListener = new ClaimCancelListener(this, callback);
        dialog.noText = "稍后再领";
        dialog.cancelListener = cancelListener;
        dialog.show();
        // This is set after show() because onCreate, running inside the first show, enables
        // outside-touch cancel. Together with setCancelable(false), this leaves the two buttons as
        // the user's only way to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }
}
