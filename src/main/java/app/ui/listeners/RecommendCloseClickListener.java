/*
 * Click handler that finishes RecomentActivity on any click.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.RecomentActivity;

/**
 * 点击事件：推荐应用页（RecomentActivity）──点击后关闭当前 Activity
 */
public class RecommendCloseClickListener implements View.OnClickListener {

    public final RecomentActivity activity;

    public RecommendCloseClickListener(RecomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
