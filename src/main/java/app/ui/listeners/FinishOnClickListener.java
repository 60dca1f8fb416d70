/*
 * Ends WebmakeviewActivity1 on each click, unlike SubmitSuccessRunnable, which dismisses the
 * progress dialog before finishing.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.WebmakeviewActivity1;

public class FinishOnClickListener implements View.OnClickListener {

    public final WebmakeviewActivity1 activity;

    public FinishOnClickListener(WebmakeviewActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
