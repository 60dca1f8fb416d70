/*
 * Click handler that saves by returning the activity's prepared result intent with RESULT_OK and
 * then finishing.
 */
package app.notes;

import android.app.Activity;
import android.view.View;

import com.talvalia.myuniversitysearch.note.EditActivity;

public class EditSaveClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditSaveClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The result is prepared before setResult and finish, so the caller receives the filled
        // intent.
        activity.prepareResult();
        activity.setResult(Activity.RESULT_OK, activity.resultIntent);
        activity.finish();
    }
}
