/*
 * Filters the adapter by the current search text. An empty input restores every note; otherwise
 * only notes whose content contains the text remain.
 */
package app.notes;

import android.view.View;

import com.talvalia.myuniversitysearch.note.WordActivity;

public class WordSubmitSearchClickListener implements View.OnClickListener {

    public final WordActivity activity;

    public WordSubmitSearchClickListener(WordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WordActivity.getNoteAdapter(this.activity).obtainFilter().filter(WordActivity.getSearchInput(this.activity).getText().toString());
    }
}
