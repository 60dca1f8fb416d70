/*
 * Click listener that finishes the copy screen it was built with, so the system removes it from
 * its task.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.CopyActivity;

public class CopyFinishListener implements View.OnClickListener {
    public final CopyActivity activity;

    public CopyFinishListener(CopyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 结束当前Activity
        activity.finish();
    }
}
