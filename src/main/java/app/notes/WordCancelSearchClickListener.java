/*
 * Leaves search mode in WordActivity by restoring the title and search entry, hiding the search
 * layouts and resetting the list.
 */
package app.notes;

import android.view.View;

import com.talvalia.myuniversitysearch.note.WordActivity;

public class WordCancelSearchClickListener implements View.OnClickListener {

    public final WordActivity activity;

    public WordCancelSearchClickListener(WordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WordActivity.getReSearchLayout(this.activity).setVisibility(View.GONE);
        WordActivity.getTitleView(this.activity).setVisibility(View.VISIBLE);
        WordActivity.getSearchNoteLayout(this.activity).setVisibility(View.VISIBLE);
        WordActivity.getSearchDownLayout(this.activity).setVisibility(View.GONE);
        // The input is cleared before filtering, so the filter gets an empty string and restores
        // the full note list.
        WordActivity.getSearchInput(this.activity).setText("");
        WordActivity.getNoteAdapter(this.activity).obtainFilter().filter(WordActivity.getSearchInput(this.activity).getText().toString());
    }
}
