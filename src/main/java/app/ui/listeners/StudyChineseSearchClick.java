/*
 * Click listener on the study screen that opens ChineseSearchActivity with an explicit Intent. It
 * passes no extras, so the search screen starts without any query.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talvalia.myuniversitysearch.ChineseSearchActivity;
import com.talvalia.myuniversitysearch.StudyActivity;

/**
 * 中文搜索题库
 */
public class StudyChineseSearchClick implements android.view.View.OnClickListener {
    public final StudyActivity studyActivity;
    /**
     * 构造函数
     *
     * @param activity StudyActivity
     */
    public StudyChineseSearchClick(StudyActivity activity) {
        studyActivity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(studyActivity, ChineseSearchActivity.class);
        studyActivity.startActivity(intent);
    }
}
