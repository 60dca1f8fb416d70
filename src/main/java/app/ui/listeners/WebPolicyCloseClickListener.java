/*
 * Click handler that finishes WebPolicyActivity on any click.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.WebPolicyActivity;

/**
 * 点击事件：WebPolicyActivity──点击后关闭当前 Activity
 */
public class WebPolicyCloseClickListener implements View.OnClickListener {

    public final WebPolicyActivity activity;

    public WebPolicyCloseClickListener(WebPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
