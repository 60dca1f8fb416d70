/*
 * Click handler that finishes WordActivity, closing the screen without setting a result here.
 */
package app.notes;

import android.view.View;

import com.talvalia.myuniversitysearch.note.WordActivity;

public class WordBackClickListener implements View.OnClickListener {

    public final WordActivity activity;

    public WordBackClickListener(WordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
