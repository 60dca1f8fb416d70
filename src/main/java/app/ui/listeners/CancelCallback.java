package app.ui.listeners;

/**
 * 取消按钮点击回调代理
 */
public class CancelCallback implements CardDialog.CardNoCallback {
    /**
     * DialogNoListener dismisses holder's dialog. listener may be null.
     */
    public final RewardDialog holder;

    public final RewardDialog.RewardDialogCallback listener;

    public CancelCallback(RewardDialog rewardDialog, RewardDialog.RewardDialogCallback rewardDialogCallback) {
        holder = rewardDialog;
        listener = rewardDialogCallback;
    }
}
