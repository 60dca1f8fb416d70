/*
 * Click handler that starts ElectiveSearchActivity from MainActivity with an explicit intent
 * carrying no extras. MainActivity is not finished, so it stays below the new screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.ElectiveSearchActivity;
import com.talvalia.myuniversitysearch.MainActivity;

/**
 * 点击事件：进入 ElectiveSearchActivity
 */
public class OpenElectiveClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenElectiveClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ElectiveSearchActivity.class);
        activity.startActivity(intent);
    }
}
