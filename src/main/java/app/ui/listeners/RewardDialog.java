package app.ui.listeners;

/**
 * Holds the reward card dialog; its button callbacks dismiss the dialog held here.
 */
public class RewardDialog {

    public CardDialog dialog;

    public static CardDialog getDialog(RewardDialog rewardDialog) {
        return rewardDialog.dialog;
    }

    /**
     * Told when the reward dialog is cancelled.
     */
    public interface RewardDialogCallback {
        void onCancel();
    }
}
