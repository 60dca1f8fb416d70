/*
 * Click handler that asks the edit activity to show its delete confirmation through the static
 * invokeShowDeleteConfirm hook.
 */
package app.notes;

import android.view.View;

import com.talvalia.myuniversitysearch.note.EditActivity;

public class EditActionClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditActionClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditActivity.invokeShowDeleteConfirm(this.activity);
    }
}
