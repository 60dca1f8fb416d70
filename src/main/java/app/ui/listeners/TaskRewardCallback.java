/*
 * Reward-dialog callback whose cancel does nothing; it keeps the listener that created it as its
 * owner.
 */
package app.ui.listeners;

public class TaskRewardCallback implements RewardDialog.RewardDialogCallback {
    public final TaskRewardClickListener owner;
    
    public TaskRewardCallback(TaskRewardClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onCancel() {
    }
}
