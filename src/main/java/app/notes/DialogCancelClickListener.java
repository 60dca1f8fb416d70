/*
 * Passes a click on the dialog's no button to its cancel listener. The field is read on every
 * click, so a listener set later still fires; if none is set, the click does nothing.
 */
package app.notes;

import android.view.View;

public class DialogCancelClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public DialogCancelClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (ConfirmDialog.getCancelListener(this.dialog) != null) {
            ConfirmDialog.getCancelListener(this.dialog).onClick();
        }
    }
}
