/*
 * Click listener that closes the elective search screen by calling finish on the
 * ElectiveSearchActivity it was built with, so the user lands on the previous screen.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.ElectiveSearchActivity;

/**
 * 单击关闭窗口
 */
public class ElectiveFinishClick implements View.OnClickListener {
    public final ElectiveSearchActivity electiveActivity;

    /**
     * 构造函数
     *
     * @param activity ElectiveSearchActivity
     */
    public ElectiveFinishClick(ElectiveSearchActivity activity) {
        electiveActivity = activity;
    }

    @Override
    public void onClick(View view) {
        electiveActivity.finish();
    }
}
