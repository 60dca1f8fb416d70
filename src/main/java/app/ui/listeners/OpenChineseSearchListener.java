/*
 * Requests a new ChineseSearchActivity from MainActivity on every tap. The explicit intent carries
 * no extras, so the target starts without any data from the main screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.ChineseSearchActivity;
import com.talvalia.myuniversitysearch.MainActivity;

public class OpenChineseSearchListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenChineseSearchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 启动一个新的界面
        Intent intent = new Intent(activity, ChineseSearchActivity.class);
        activity.startActivity(intent);
    }
}
