/*
 * On click, shows the activity's loading dialog and runs EnglishSearchTask on a new background
 * thread, so the search does not block the UI thread.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.EnglishSearchActivity;

// 启动后台搜索任务的点击监听器
public class EnglishSearchOcrClickListener implements View.OnClickListener {
    public final EnglishSearchActivity activity;
    
    public EnglishSearchOcrClickListener(EnglishSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        EnglishSearchActivity.getLoadingDialog(activity).show();
        new Thread(new EnglishSearchTask(this)).start();
    }
}
