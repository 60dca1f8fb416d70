/*
 * Close-button listener that finishes the task screen's activity, returning to the screen that
 * started it.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.TaskActivity;

// 任务页面关闭按钮点击监听器
public class TaskFinishClickListener implements View.OnClickListener {
    public final TaskActivity activity;
    
    public TaskFinishClickListener(TaskActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
