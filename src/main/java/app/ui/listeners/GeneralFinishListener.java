/*
 * Click listener that finishes the general recognition screen it was built with, so the system
 * removes it from its task.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.GeneralActivity;

public class GeneralFinishListener implements View.OnClickListener {
    public final GeneralActivity activity;

    public GeneralFinishListener(GeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 结束当前Activity
        activity.finish();
    }
}
