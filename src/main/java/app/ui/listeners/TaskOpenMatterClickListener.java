/*
 * From the task screen, starts the task details activity on top of it, leaving the task screen in
 * the back stack so that closing details returns there.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.TaskActivity;
import com.talvalia.myuniversitysearch.TaskMatterActivity;

public class TaskOpenMatterClickListener implements View.OnClickListener {
    public final TaskActivity activity;
    
    public TaskOpenMatterClickListener(TaskActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TaskMatterActivity.class);
        activity.startActivity(intent);
    }
}
