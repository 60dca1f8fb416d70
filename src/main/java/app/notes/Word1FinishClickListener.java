/*
 * Click handler that closes WordActivity1 by finishing it, without setting a result here.
 */
package app.notes;

import android.view.View;

import com.talvalia.myuniversitysearch.note.WordActivity1;

public class Word1FinishClickListener implements View.OnClickListener {
    public final WordActivity1 activity;

    public Word1FinishClickListener(WordActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
