/*
 * Dialog callback for the edit screen: on confirmation it sets a result that depends on the
 * activity's open mode and closes the activity. Cancelling does nothing.
 */
package app.notes;

import android.app.Activity;

import com.talvalia.myuniversitysearch.note.EditActivity;

public class EditCallback implements ConfirmDialogHelper.DialogCallback {
    public final EditActivity activity;

    public EditCallback(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // Open mode 4 reports mode -1 with RESULT_FIRST_USER. Open mode 3 reports the note id and
        // mode 2 with RESULT_OK. Any other mode finishes without setting a result here.
        if (EditActivity.getOpenMode(this.activity) == 4) {
            this.activity.resultIntent.putExtra("mode", -1);
            this.activity.setResult(Activity.RESULT_FIRST_USER, this.activity.resultIntent);
        } else if (EditActivity.getOpenMode(this.activity) == 3) {
            this.activity.resultIntent.putExtra("id", EditActivity.getNoteId(this.activity));
            this.activity.resultIntent.putExtra("mode", 2);
            this.activity.setResult(Activity.RESULT_OK, this.activity.resultIntent);
        }
        this.activity.finish();
    }
}
