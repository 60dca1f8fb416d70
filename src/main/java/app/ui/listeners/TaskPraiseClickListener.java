/*
 * Records a praise action and then opens the app market. The count is reloaded from the
 * praise_text preference, increased by one and saved back, so each click adds one to the stored
 * total.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.talvalia.myuniversitysearch.TaskActivity;

public class TaskPraiseClickListener implements View.OnClickListener {
    public final TaskActivity activity;
    
    public TaskPraiseClickListener(TaskActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // This first increment changes only the in-memory count and is overwritten by the reload
        // on the next line.
        if (TaskActivity.getPraiseCount(activity) == 0) {
            TaskActivity.incrementPraiseCount(activity);
        }
        TaskActivity.setPraiseCount(activity, TaskActivity.getPraisePrefs(activity).getInt("praise_text", 0));
        TaskActivity.incrementPraiseCount(activity);
        SharedPreferences preference = TaskActivity.getPraisePrefs(activity);
        SharedPreferences.Editor editor = preference.edit();
        editor.putInt("praise_text", TaskActivity.getPraiseCount(activity));
        editor.apply();
        TaskActivity.openAppMarket(activity);
    }
}
