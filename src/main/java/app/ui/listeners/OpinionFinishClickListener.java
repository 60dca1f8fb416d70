/*
 * Closes the feedback screen by finishing its activity; this listener saves or sends nothing
 * before it closes.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.OpinionActivity;

// 意见反馈页面关闭按钮点击监听器
public class OpinionFinishClickListener implements View.OnClickListener {
    public final OpinionActivity activity;
    
    public OpinionFinishClickListener(OpinionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
