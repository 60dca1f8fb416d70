/*
 * Opens the function screen from the study screen on click. The study activity is not finished, so
 * going back returns to it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.FunctionActivity;
import com.talvalia.myuniversitysearch.StudyActivity;

public class StudyToFunctionListener implements View.OnClickListener {
    public final StudyActivity studyActivity;

    public StudyToFunctionListener(StudyActivity activity) {
        this.studyActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // 从学习页面跳转到功能页
        Intent intent = new Intent(studyActivity, FunctionActivity.class);
        studyActivity.startActivity(intent);
    }
}
