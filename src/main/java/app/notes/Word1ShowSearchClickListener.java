/*
 * Enters search mode in WordActivity1: shows the search bar and its lower search layout, and hides
 * the title and the search-note entry. The cancel listener reverses exactly these four visibility
 * changes.
 */
package app.notes;

import android.view.View;

import com.talvalia.myuniversitysearch.note.WordActivity1;

public class Word1ShowSearchClickListener implements View.OnClickListener {
    public final WordActivity1 activity;

    public Word1ShowSearchClickListener(WordActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WordActivity1.getReSearchLayout(this.activity).setVisibility(View.VISIBLE);
        WordActivity1.getTitleView(this.activity).setVisibility(View.GONE);
        WordActivity1.getSearchNoteLayout(this.activity).setVisibility(View.GONE);
        WordActivity1.getSearchDownLayout(this.activity).setVisibility(View.VISIBLE);
    }
}
