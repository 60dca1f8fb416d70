/*
 * Passes a click on the dialog's yes button to its confirm listener. The field is read on every
 * click, so a listener set later still fires; if none is set, the click does nothing.
 */
package app.notes;

import android.view.View;

public class DialogConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public DialogConfirmClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (ConfirmDialog.getConfirmListener(this.dialog) != null) {
            ConfirmDialog.getConfirmListener(this.dialog).onClick();
        }
    }
}
