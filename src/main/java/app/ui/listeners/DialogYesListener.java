package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.talvalia.myuniversitysearch.TaskActivity;

/**
 * Yes-button handler for CardDialog. It casts the yes callback to ConfirmCallback and its listener
 * to TaskRewardCallback, so any other type throws ClassCastException.
 */
public class DialogYesListener implements View.OnClickListener {

    public final CardDialog dialog;

    public DialogYesListener(CardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (CardDialog.getYesCallback(dialog) != null) {
            ConfirmCallback confirmCallback = (ConfirmCallback) CardDialog.getYesCallback(dialog);
            RewardDialog.RewardDialogCallback callback = confirmCallback.listener;
            if (callback != null) {
                TaskRewardCallback taskCallback = (TaskRewardCallback) callback;
                // Shows the finished view, stores 100 under "successed_text", reloads it and
                // refreshes the task state, then finishes the owning activity.
                TaskActivity.getUnfinishedView(taskCallback.owner.activity).setVisibility(View.GONE);
                TaskActivity.getFinishedView(taskCallback.owner.activity).setVisibility(View.VISIBLE);
                SharedPreferences.Editor editor = TaskActivity.getTaskPreferences(taskCallback.owner.activity).edit();
                editor.putInt("successed_text", 100);
                editor.apply();
                TaskActivity.loadSuccessCount(taskCallback.owner.activity);
                TaskActivity.refreshSuccessFromActivity(taskCallback.owner.activity);
                taskCallback.owner.activity.finish();
            }
            // The dialog is dismissed whenever a yes callback exists, even if its listener is
            // null.
            RewardDialog.getDialog(confirmCallback.holder).dismiss();
        }
    }
}
