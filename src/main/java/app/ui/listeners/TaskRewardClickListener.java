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
        // One finished task is enough: a praise, share or watch count of at least 1 opens the
        // reward dialog.
        if (!(TaskActivity.getPraiseCount(activity) >= 1 || TaskActivity.getShareCount(activity) >= 1 || TaskActivity.getWatchCount(activity) >= 1)) {
            Toast.makeText(this.activity, "请先完成任务再来领取吧！", Toast.LENGTH_SHORT).show();
        } else {
            RewardDialog dialog = new RewardDialog();
            TaskRewardCallback callback = new TaskRewardCallback(this);
            dialog.dialog = new CommonDialog(activity);
            CommonDialog content = dialog.dialog;
            content.title = "恭喜完成任务：";
            content.message = "获得无限次数免费使用的机会！！";
            RewardConfirmListener confirmListener = new RewardConfirmListener(dialog, callback);
            content.positiveText = "立即使用";
            content.positiveListener = confirmListener;
            RewardCancelListener cancelListener = new RewardCancelListener(dialog, callback);
            // negativeText is empty, but the cancel listener is still attached.
            content.negativeText = "";
            content.negativeListener = cancelListener;
            // All fields are set before show, so the dialog displays them.
            dialog.dialog.show();
        }
    }
}
