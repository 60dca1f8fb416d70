/*
 * Closes the study screen on click by finishing the StudyActivity passed in.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.StudyActivity;

public class StudyCloseListener implements View.OnClickListener {
    public final StudyActivity studyActivity;

    public StudyCloseListener(StudyActivity activity) {
        this.studyActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // 点击关闭按钮，结束当前Activity
        studyActivity.finish();
    }
}
