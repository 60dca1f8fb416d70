/*
 * Click listener that finishes the complex search screen it was built with, so the system removes
 * it from its task.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.ComlexSearchActivity;

/**
 * 单击关闭窗口
 */
public class SearchFinishListener implements View.OnClickListener {
    public final ComlexSearchActivity activity;

    public SearchFinishListener(ComlexSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
