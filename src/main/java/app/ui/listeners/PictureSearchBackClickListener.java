/*
 * Back-button listener that finishes the picture search activity, with no checks or saved state,
 * returning to the previous screen.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.PictureSearchActivity;

// 结束页面点击监听器
public class PictureSearchBackClickListener implements View.OnClickListener {
    public final PictureSearchActivity activity;
    
    public PictureSearchBackClickListener(PictureSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
