/*
 * Click listener that closes the English search screen by calling finish on the
 * EnglishSearchActivity passed to its constructor.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.EnglishSearchActivity;

/**
 * 单击关闭窗口
 */
public class EnglishFinishClick implements View.OnClickListener {
    public final EnglishSearchActivity englishActivity;

    public EnglishFinishClick(EnglishSearchActivity activity) {
        englishActivity = activity;
    }

    @Override
    public void onClick(View view) {
        englishActivity.finish();
    }
}
