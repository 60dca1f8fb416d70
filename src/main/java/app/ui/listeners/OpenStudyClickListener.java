/*
 * Click handler that starts StudyActivity from Main with an explicit intent carrying no extras.
 * Main is not finished, so it stays below the new screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.Main;
import com.talvalia.myuniversitysearch.StudyActivity;

/**
 * 点击事件：进入 StudyActivity
 */
public class OpenStudyClickListener implements View.OnClickListener {

    public final Main main;

    public OpenStudyClickListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(main, StudyActivity.class);
        main.startActivity(intent);
    }
}
