/*
 * Tapping the bound view calls finish on MathSearchActivity, ending that screen and leaving it for
 * the previous one.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.MathSearchActivity;

public class FinishMathSearchListener implements View.OnClickListener {
    public final MathSearchActivity activity;

    public FinishMathSearchListener(MathSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
