/*
 * Resets the ChineseSearchActivity result area. It empties the info text if that holds anything,
 * then hides both the no-result and result layouts, and leaves the input field untouched.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.ChineseSearchActivity;

public class ClearInputListener implements View.OnClickListener {
    public final ChineseSearchActivity activity;

    public ClearInputListener(ChineseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!ChineseSearchActivity.getInfoText(activity).getText().toString().isEmpty()) {
            ChineseSearchActivity.getInfoText(activity).setText("");
        }
        // The layouts are hidden even when the info text was already empty.
        ChineseSearchActivity.getNoResultLayout(activity).setVisibility(View.GONE);
        ChineseSearchActivity.getResultLayout(activity).setVisibility(View.GONE);
    }
}
