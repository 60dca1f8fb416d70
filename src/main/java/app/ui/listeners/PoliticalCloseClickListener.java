/*
 * Click handler that finishes PoliticalSearchActivity on any click.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.PoliticalSearchActivity;

/**
 * 点击事件：政治页──点击后关闭当前 Activity
 */
public class PoliticalCloseClickListener implements View.OnClickListener {

    public final PoliticalSearchActivity activity;

    public PoliticalCloseClickListener(PoliticalSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
