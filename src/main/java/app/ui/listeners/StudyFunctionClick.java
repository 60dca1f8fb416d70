/*
 * Click listener on the study screen that opens FunctionActivity with an explicit Intent. It
 * passes no extras and leaves the study screen on the back stack.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.FunctionActivity;
import com.talvalia.myuniversitysearch.StudyActivity;

/**
 * 功能操作界面
 */
public class StudyFunctionClick implements android.view.View.OnClickListener {
    public final StudyActivity studyActivity;
    /**
     * 构造函数
     *
     * @param activity StudyActivity
     */
    public StudyFunctionClick(StudyActivity activity) {
        studyActivity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(studyActivity, FunctionActivity.class);
        studyActivity.startActivity(intent);
    }
}
