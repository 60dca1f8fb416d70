/*
 * Enters search mode in WordActivity: shows the search bar and its lower search layout, and hides
 * the title and the search-note entry. The cancel listener reverses exactly these four visibility
 * changes.
 */
package app.notes;

import android.view.View;

import com.talvalia.myuniversitysearch.note.WordActivity;

public class WordShowSearchClickListener implements View.OnClickListener {
    public final WordActivity activity;

    public WordShowSearchClickListener(WordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WordActivity.getReSearchLayout(this.activity).setVisibility(View.VISIBLE);
        WordActivity.getTitleView(this.activity).setVisibility(View.GONE);
        WordActivity.getSearchNoteLayout(this.activity).setVisibility(View.GONE);
        WordActivity.getSearchDownLayout(this.activity).setVisibility(View.VISIBLE);
    }
}
