/*
 * Click handler that delegates every click to runAction on the WebmakeviewActivity1 it was built
 * with.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.WebmakeviewActivity1;

/**
 * 点击事件：网页加载页──点击后调用 WebmakeviewActivity1.runAction()
 */
public class WebmakeviewOneActionClickListener implements View.OnClickListener {

    public final WebmakeviewActivity1 activity;

    public WebmakeviewOneActionClickListener(WebmakeviewActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.runAction();
    }
}
