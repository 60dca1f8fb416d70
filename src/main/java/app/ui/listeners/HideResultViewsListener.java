/*
 * Hides three ChineseSearchActivity views at once: the no-result layout, the result layout and the
 * bank image. Each is set to GONE, so it also stops taking layout space.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.ChineseSearchActivity;

public class HideResultViewsListener implements View.OnClickListener {

    public final ChineseSearchActivity activity;

    public HideResultViewsListener(ChineseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ChineseSearchActivity.getNoResultLayout(activity).setVisibility(View.GONE);
        ChineseSearchActivity.getResultLayout(activity).setVisibility(View.GONE);
        ChineseSearchActivity.getBankImage(activity).setVisibility(View.GONE);
    }
}
