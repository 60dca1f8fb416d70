/*
 * Closes GeneralActivity when the bound view is tapped, using finish, so the user leaves that
 * screen.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.GeneralActivity;

public class FinishGeneralListener implements View.OnClickListener {
    public final GeneralActivity activity;

    public FinishGeneralListener(GeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
