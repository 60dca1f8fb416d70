/*
 * Starts ComlexSearchActivity from MainActivity when the bound view is tapped, using an explicit
 * intent with no extras or flags, so nothing from the main screen is passed on.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.ComlexSearchActivity;
import com.talvalia.myuniversitysearch.MainActivity;

public class OpenComplexSearchListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenComplexSearchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 启动一个新的界面
        Intent intent = new Intent(activity, ComlexSearchActivity.class);
        activity.startActivity(intent);
    }
}
