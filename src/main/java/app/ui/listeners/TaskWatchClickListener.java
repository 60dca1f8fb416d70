/*
 * Records a watch action: the count is read from watch_text, increased by one and saved back, and
 * then the activity's triggerEmptyHook is called.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.talvalia.myuniversitysearch.TaskActivity;

public class TaskWatchClickListener implements View.OnClickListener {
    public final TaskActivity activity;
    
    public TaskWatchClickListener(TaskActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // This early bump is overwritten by the reload that follows.
        if (TaskActivity.getWatchCount(activity) == 0) {
            TaskActivity.incrementWatchCount(activity);
        }
        TaskActivity.setWatchCount(activity, TaskActivity.getWatchPrefs(activity).getInt("watch_text", 0));
        // Example: a stored 3 becomes 4 in both memory and preferences before the hook runs.
        TaskActivity.incrementWatchCount(activity);
        SharedPreferences preference = TaskActivity.getWatchPrefs(activity);
        SharedPreferences.Editor editor = preference.edit();
        editor.putInt("watch_text", TaskActivity.getWatchCount(activity));
        editor.apply();
        TaskActivity.triggerEmptyHook(activity);
    }
}
