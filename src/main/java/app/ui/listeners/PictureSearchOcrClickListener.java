/*
 * On click, shows the activity's loading dialog and then starts PictureSearchTask on a new thread,
 * keeping the search off the UI thread.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.PictureSearchActivity;

// 启动后台搜索任务的点击监听器
public class PictureSearchOcrClickListener implements View.OnClickListener {
    public final PictureSearchActivity activity;
    
    public PictureSearchOcrClickListener(PictureSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        PictureSearchActivity.getLoadingHelper(activity).show();
        new Thread(new PictureSearchTask(this)).start();
    }
}
