/*
 * Forwards a click to the activity's camera button via performClick, so this view runs the same
 * listener that button has attached.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.EnglishSearchActivity;

// 模拟点击拍照按钮
public class EnglishSearchPerformClickListener implements View.OnClickListener {
    public final EnglishSearchActivity activity;
    
    public EnglishSearchPerformClickListener(EnglishSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        EnglishSearchActivity.getCameraButton(activity).performClick();
    }
}
