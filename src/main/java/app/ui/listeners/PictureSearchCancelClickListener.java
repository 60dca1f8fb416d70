/*
 * Cancel-button listener; like the back listener, it only finishes the picture search activity and
 * does no further work.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.PictureSearchActivity;

// 结束页面点击监听器
public class PictureSearchCancelClickListener implements View.OnClickListener {
    public final PictureSearchActivity activity;
    
    public PictureSearchCancelClickListener(PictureSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
