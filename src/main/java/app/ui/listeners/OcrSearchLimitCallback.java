/*
 * Dialog callback that reaches the photo search screen through its OcrSearchCallback owner:
 * confirm finishes that activity, and cancel leaves it open.
 */
package app.ui.listeners;

import app.ui.listeners.dialog.MessageDialog;

/**
 * 拍照搜题的次数用完弹窗：确定关闭页面
 */
public class OcrSearchLimitCallback implements MessageDialog.DialogCallback {
    public final OcrSearchCallback owner;

    public OcrSearchLimitCallback(OcrSearchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        owner.activity.finish();
    }
}
