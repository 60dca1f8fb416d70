/*
 * Click handler that lets the edit activity fill its result intent, returns that intent with
 * RESULT_OK and finishes.
 */
package app.notes;

import android.app.Activity;
import android.view.View;

import com.talvalia.myuniversitysearch.note.EditActivity;

public class EditConfirmClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditConfirmClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // prepareResult runs first, so the intent handed to setResult already holds the prepared
        // data.
        activity.prepareResult();
        activity.setResult(Activity.RESULT_OK, activity.resultIntent);
        activity.finish();
    }
}
