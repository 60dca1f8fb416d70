/*
 * Click listener on the study screen that opens TextSerachActivity with an explicit Intent. It
 * passes no extras, so the text search screen starts empty.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.StudyActivity;
import com.talvalia.myuniversitysearch.TextSerachActivity;

/**
 * 文本搜索题库
 */
public class StudyTextSearchClick implements android.view.View.OnClickListener {
    public final StudyActivity studyActivity;
    /**
     * 构造函数
     *
     * @param activity StudyActivity
     */
    public StudyTextSearchClick(StudyActivity activity) {
        studyActivity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(studyActivity, TextSerachActivity.class);
        studyActivity.startActivity(intent);
    }
}
