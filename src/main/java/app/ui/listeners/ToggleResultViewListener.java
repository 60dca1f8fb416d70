/*
 * Reverses the three visibilities VerifyOcrListener sets: it hides the bank image and the close
 * layout and shows the than layout again.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.GeneralActivity;

public class ToggleResultViewListener implements View.OnClickListener {

    public final GeneralActivity activity;

    public ToggleResultViewListener(GeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        GeneralActivity.getBankImage(activity).setVisibility(View.GONE);
        GeneralActivity.getThanLayout(activity).setVisibility(View.VISIBLE);
        GeneralActivity.getThanCloseLayout(activity).setVisibility(View.GONE);
    }
}
