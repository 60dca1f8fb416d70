/*
 * Confirm-dialog callback owned by a MainAdCallback. It reaches the activity through that host's
 * main field, so main must be set before the dialog can be confirmed.
 */
package app.ui.listeners;

import android.content.Intent;

import app.notes.ConfirmDialogHelper;

import com.talvalia.myuniversitysearch.TaskActivity;

/**
 * 确认后打开任务页面
 */
public class TaskDialogCallback implements ConfirmDialogHelper.DialogCallback {
    public final MainAdCallback host;
    public TaskDialogCallback(MainAdCallback host) {
        this.host = host;
    }

    @Override
    public void onConfirm() {
        // Opens TaskActivity from MainAdCallback's main activity. Cancel is left empty.
        Intent intent = new Intent(host.main, TaskActivity.class);
        host.main.startActivity(intent);
    }

    @Override
    public void onCancel() {
        // 取消操作，什么也不做
    }
}
