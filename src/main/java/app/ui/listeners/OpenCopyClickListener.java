/*
 * Click handler that starts CopyActivity from MainActivity with an explicit intent carrying no
 * extras. MainActivity is not finished, so it stays below the new screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.CopyActivity;
import com.talvalia.myuniversitysearch.MainActivity;

/**
 * 点击事件：进入 CopyActivity
 */
public class OpenCopyClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenCopyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CopyActivity.class);
        activity.startActivity(intent);
    }
}
