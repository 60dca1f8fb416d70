/*
 * Reward button on the task screen. Unless at least one of the praise, share or watch counts is
 * positive, it shows a toast and stops. Otherwise it builds a card dialog with a message, content
 * and confirm text. It wires both buttons through TaskRewardCallback and shows the dialog.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.TaskActivity;

public class TaskRewardClickListener implements View.OnClickListener {
    public final TaskActivity activity;
    
    public TaskRewardClickListener(TaskActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Example: counts 0, 0 and 2 pass because watch is at least 1, while 0, 0, 0 gets the
        // toast.
        if (!(TaskActivity.getPraiseCount(activity) >= 1 || TaskActivity.getShareCount(activity) >= 1 || TaskActivity.getWatchCount(activity) >= 1)) {
            Toast.makeText(this.activity, "请先完成任务再来领取吧！", Toast.LENGTH_SHORT).show();
        } else {
            RewardDialog dialog = new RewardDialog();
            TaskRewardCallback callback = new TaskRewardCallback(this);
            dialog.dialog = new CardDialog(activity);
            CardDialog content = dialog.dialog;
            content.message = "恭喜完成任务：";
            content.content = "获得无限次数免费使用的机会！！";
            ConfirmCallback confirmListener = new ConfirmCallback(dialog, callback);
            content.yesText = "立即使用";
            content.yesCallback = confirmListener;
            CancelCallback cancelListener = new CancelCallback(dialog, callback);
            // noText is empty, but the cancel callback is still attached.
            content.noText = "";
            content.noCallback = cancelListener;
            dialog.dialog.show();
        }
    }
}
