/*
 * Long-press listener that ignores the activity passed to it and returns false, so the long click
 * is not consumed.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.WebmakeviewActivity;

/**
 * 网页加载页──长按监听，不消费长按事件
 */
public class WebmakeviewLongClickListener implements View.OnLongClickListener {

    public WebmakeviewLongClickListener(WebmakeviewActivity activity) {
        // Intentionally empty
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
