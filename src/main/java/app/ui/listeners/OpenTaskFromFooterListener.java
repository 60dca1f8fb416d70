/*
 * Does the same as OpenTaskClickListener: each click starts TaskActivity from MainActivity with an
 * intent that carries no extras and no flags.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.MainActivity;
import com.talvalia.myuniversitysearch.TaskActivity;

public class OpenTaskFromFooterListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenTaskFromFooterListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, TaskActivity.class);
        activity.startActivity(intent);
    }
}
