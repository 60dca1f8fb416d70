/*
 * Dialog callback used by RecognitionCallback's failure path: confirming finishes the search
 * activity, while cancelling leaves it open and does nothing.
 */
package app.ui.listeners;

import app.ui.listeners.dialog.MessageDialog;

public class FinishDialogCallback implements MessageDialog.DialogCallback {

    public final RecognitionCallback owner;

    public FinishDialogCallback(RecognitionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        owner.activity.finish();
    }
}
