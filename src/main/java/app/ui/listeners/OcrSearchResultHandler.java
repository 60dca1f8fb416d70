/*
 * Holds the joined recognition text for one result. It is built with the no-argument Handler
 * constructor inside OcrSearchCallback.onResult, which runs on the main thread, so messages are
 * handled there. Messages other than 10 are ignored.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talvalia.myuniversitysearch.OcrCreamerACtivity;

/**
 * 消息 10：显示识别出的文字并在网页中搜索；没有文字时显示无结果布局
 */
public class OcrSearchResultHandler extends Handler {
    public final OcrSearchCallback callback;
    public final StringBuilder builder;

    public OcrSearchResultHandler(OcrSearchCallback callback, StringBuilder builder) {
        this.callback = callback;
        this.builder = builder;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 10) {
            OcrCreamerACtivity.getResultView(callback.activity).setText(builder);
            // The builder gets a newline for each line, so it is empty only when no lines came
            // back.
            if (builder.length() == 0) {
                OcrCreamerACtivity.getNoResultPanel(callback.activity).setVisibility(View.VISIBLE);
                OcrCreamerACtivity.getResultPanel(callback.activity).setVisibility(View.GONE);
            } else {
                OcrCreamerACtivity.getWebSearchView(callback.activity).performClick();
            }
        }
    }
}
