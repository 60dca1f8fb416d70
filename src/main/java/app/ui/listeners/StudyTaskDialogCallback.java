/*
 * Confirm-dialog callback that StudyScanClick uses when the scan count check fails. Confirming
 * opens TaskActivity from the host's study activity, and cancelling does nothing.
 */
package app.ui.listeners;

import android.content.Intent;

import app.notes.ConfirmDialogHelper;

import com.talvalia.myuniversitysearch.TaskActivity;

/**
 * 用户确认领取任务后的回调
 */
public class StudyTaskDialogCallback implements ConfirmDialogHelper.DialogCallback {
    public final StudyScanClick host;
    public StudyTaskDialogCallback(StudyScanClick host) {
        this.host = host;
    }

    @Override
    public void onConfirm() {
        // 打开任务页面
        Intent intent = new Intent(host.studyActivity, TaskActivity.class);
        host.studyActivity.startActivity(intent);
    }

    @Override
    public void onCancel() {
        // 取消操作，什么也不做
    }
}
