/*
 * Leaves search mode in WordActivity1 by swapping the search bar back for the title and resetting
 * the note list.
 */
package app.notes;

import android.view.View;

import com.talvalia.myuniversitysearch.note.WordActivity1;

public class Word1CancelSearchClickListener implements View.OnClickListener {
    public final WordActivity1 activity;

    public Word1CancelSearchClickListener(WordActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WordActivity1.getReSearchLayout(this.activity).setVisibility(View.GONE);
        WordActivity1.getTitleView(this.activity).setVisibility(View.VISIBLE);
        WordActivity1.getSearchNoteLayout(this.activity).setVisibility(View.VISIBLE);
        WordActivity1.getSearchDownLayout(this.activity).setVisibility(View.GONE);
        // The input is cleared before filtering, so the filter receives an empty string and the
        // adapter shows every note again.
        WordActivity1.getSearchInput(this.activity).setText("");
        WordActivity1.getNoteAdapter(this.activity).obtainFilter().filter(WordActivity1.getSearchInput(this.activity).getText().toString());
    }
}
