/*
 * Forwards a click to the activity's search button through performClick, so this view runs
 * whatever listener that button carries.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.PictureSearchActivity;

// 模拟点击搜索按钮
public class PictureSearchPerformClickListener implements View.OnClickListener {
    public final PictureSearchActivity activity;
    
    public PictureSearchPerformClickListener(PictureSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        PictureSearchActivity.getSearchButton(activity).performClick();
    }
}
