/*
 * Confirm-dialog callback offered when the camera gate is closed: confirming starts the task
 * screen from the owner's Main activity, while cancelling leaves the user on Main.
 */
package app.ui.listeners;

import android.content.Intent;

import app.notes.ConfirmDialogHelper;

import com.talvalia.myuniversitysearch.TaskActivity;

// 领取任务对话框回调
public class TaskClaimDialogCallback implements ConfirmDialogHelper.DialogCallback {
    public final MainCameraClickListener owner;
    
    public TaskClaimDialogCallback(MainCameraClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm() {
        Intent intent = new Intent(owner.main, TaskActivity.class);
        owner.main.startActivity(intent);
    }
    
    @Override
    public void onCancel() {
        // 不做任何操作
    }
}
