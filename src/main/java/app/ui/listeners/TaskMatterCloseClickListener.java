/*
 * Close-button listener that finishes the task details activity and does nothing else on click.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.TaskMatterActivity;

public class TaskMatterCloseClickListener implements View.OnClickListener {
    public final TaskMatterActivity activity;
    
    public TaskMatterCloseClickListener(TaskMatterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
