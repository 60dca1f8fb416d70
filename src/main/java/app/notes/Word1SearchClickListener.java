/*
 * Runs the adapter's filter on the current search text. An empty input shows every note; otherwise
 * only notes whose content contains the text are shown.
 */
package app.notes;

import android.view.View;

import com.talvalia.myuniversitysearch.note.WordActivity1;

public class Word1SearchClickListener implements View.OnClickListener {
    public final WordActivity1 activity;

    public Word1SearchClickListener(WordActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WordActivity1.getNoteAdapter(activity).obtainFilter().filter(WordActivity1.getSearchInput(activity).getText().toString());
    }
}
