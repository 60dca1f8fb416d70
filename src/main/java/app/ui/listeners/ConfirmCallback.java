/*
 * Pairs a RewardDialog with its callback so that DialogYesListener can notify the callback and
 * dismiss that RewardDialog's dialog.
 */
package app.ui.listeners;

/**
 * 确定按钮点击回调代理
 */
public class ConfirmCallback implements CardDialog.CardYesCallback {
    public final RewardDialog holder;

    public final RewardDialog.RewardDialogCallback listener;

    public ConfirmCallback(RewardDialog rewardDialog, RewardDialog.RewardDialogCallback rewardDialogCallback) {
        holder = rewardDialog;
        listener = rewardDialogCallback;
    }
}
