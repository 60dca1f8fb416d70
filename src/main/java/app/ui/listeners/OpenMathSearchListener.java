/*
 * Launches MathSearchActivity from MainActivity through an explicit intent without extras. That
 * screen's own listeners handle web search and finishing.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.MainActivity;
import com.talvalia.myuniversitysearch.MathSearchActivity;

public class OpenMathSearchListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenMathSearchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 启动一个新的界面
        Intent intent = new Intent(activity, MathSearchActivity.class);
        activity.startActivity(intent);
    }
}
