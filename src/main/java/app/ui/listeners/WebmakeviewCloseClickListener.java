/*
 * Click handler that finishes WebmakeviewActivity on any click.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.WebmakeviewActivity;

/**
 * 点击事件：网页加载页──点击后关闭当前 Activity
 */
public class WebmakeviewCloseClickListener implements View.OnClickListener {

    public final WebmakeviewActivity activity;

    public WebmakeviewCloseClickListener(WebmakeviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
