/*
 * Tapping the bound view starts PoliticalSearchActivity from MainActivity through an explicit
 * intent carrying no extras. MainActivity itself is not finished here.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.MainActivity;
import com.talvalia.myuniversitysearch.PoliticalSearchActivity;

public class OpenPoliticalSearchListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenPoliticalSearchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 启动一个新的界面
        Intent intent = new Intent(activity, PoliticalSearchActivity.class);
        activity.startActivity(intent);
    }
}
