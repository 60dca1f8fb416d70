/*
 * Close-button listener for the text search screen; clicking finishes its activity, returning to
 * whichever screen started it.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.TextSerachActivity;

// 文本搜索页面关闭按钮点击监听器
public class TextSearchCloseClickListener implements View.OnClickListener {
    public final TextSerachActivity activity;
    
    public TextSearchCloseClickListener(TextSerachActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
