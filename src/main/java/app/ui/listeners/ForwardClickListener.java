/*
 * Forwards a tap to GeneralActivity's camera button, so this view runs whatever click handler is
 * set on that button.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.GeneralActivity;

public class ForwardClickListener implements View.OnClickListener {

    public final GeneralActivity activity;

    public ForwardClickListener(GeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GeneralActivity.getCameraButton(activity).performClick();
    }
}
