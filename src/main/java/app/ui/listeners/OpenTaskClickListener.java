/*
 * Starts TaskActivity from MainActivity on each click with a plain intent that carries no extras
 * or flags. OpenTaskFromFooterListener does exactly the same.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.MainActivity;
import com.talvalia.myuniversitysearch.TaskActivity;

public class OpenTaskClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenTaskClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, TaskActivity.class);
        activity.startActivity(intent);
    }
}
