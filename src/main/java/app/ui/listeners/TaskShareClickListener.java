/*
 * Records a share action and opens the image-sharing screen. The share count is reloaded from the
 * share_text preference, increased by one and written back, so each click adds one to the saved
 * total.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.talvalia.myuniversitysearch.ShareImageActivity;
import com.talvalia.myuniversitysearch.TaskActivity;

public class TaskShareClickListener implements View.OnClickListener {
    public final TaskActivity activity;
    
    public TaskShareClickListener(TaskActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // When the count is 0 this bump is replaced by the reload below, so it has no lasting
        // effect.
        if (TaskActivity.getShareCount(activity) == 0) {
            TaskActivity.incrementShareCount(activity);
        }
        TaskActivity.setShareCount(activity, TaskActivity.getSharePrefs(activity).getInt("share_text", 0));
        TaskActivity.incrementShareCount(activity);
        SharedPreferences preference = TaskActivity.getSharePrefs(activity);
        SharedPreferences.Editor editor = preference.edit();
        editor.putInt("share_text", TaskActivity.getShareCount(activity));
        editor.apply();
        Intent intent = new Intent(activity, ShareImageActivity.class);
        activity.startActivity(intent);
    }
}
