/*
 * Closes ChineseSearchActivity on click. finish() only asks the system to end the activity, which
 * is torn down after this method returns.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.ChineseSearchActivity;

public class FinishClickListener implements View.OnClickListener {

    public final ChineseSearchActivity activity;

    public FinishClickListener(ChineseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
