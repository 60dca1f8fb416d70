/*
 * Click listener that closes the English search screen by finishing its activity, returning to
 * whichever screen lies beneath it on the back stack.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.EnglishSearchActivity;

// 英语搜索页面结束按钮点击监听器
public class EnglishSearchFinishClickListener implements View.OnClickListener {
    public final EnglishSearchActivity activity;
    
    public EnglishSearchFinishClickListener(EnglishSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
