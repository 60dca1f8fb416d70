/*
 * Joins the recognised lines into one newline-separated string and passes it to the photo-search
 * screen, or shows a recognition error there. On success, it clicks the screen's load view, then
 * stores a result handler that holds the text. On error, it switches between the result and
 * no-result panels.
 */
package app.ui.listeners;

import app.ocr.sdk.api.OcrCallback;
import app.ocr.sdk.api.exception.OcrException;
import app.ocr.sdk.api.model.OcrLine;
import app.ocr.sdk.api.model.OcrResult;
import app.ui.listeners.dialog.MessageDialog;

import android.util.Log;
import android.view.View;

import com.talvalia.myuniversitysearch.OcrCreamerACtivity;

/**
 * 拍照搜题的识别结果回调
 */
public class OcrSearchCallback implements OcrCallback {
    public final OcrCreamerACtivity activity;

    public OcrSearchCallback(OcrCreamerACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        OcrResult ocrResult = (OcrResult) result;
        // Each line, the last one included, is followed by "\n": lines "A" and "B" give "A\nB\n",
        // and a result with no lines gives "".
        StringBuilder sb = new StringBuilder();
        for (OcrLine line : ocrResult.lines) {
            sb.append(line.text);
            sb.append("\n");
        }
        // performClick runs the view's click listener at once on this thread, so that listener
        // runs before setHandler below stores the new handler.
        OcrCreamerACtivity.getLoadSpotLayout(activity).performClick();
        // The handler shows the text when it receives message 10.
        OcrCreamerACtivity.setHandler(activity, new OcrSearchResultHandler(this, sb));
    }

    @Override
    public void onError(OcrException e) {
        // Concatenating with "" turns a null message into the text "null".
        Log.i("Tag=", "" + e.getMessage());
        // Code 17: the free quota is used up, and the dialog's confirm closes the screen. Other
        // errors show their message under the no-result panel.
        if (e.code == 17) {
            OcrCreamerACtivity.getNoResultPanel(activity).setVisibility(View.GONE);
            OcrCreamerACtivity.getResultPanel(activity).setVisibility(View.VISIBLE);
            new MessageDialog().show(activity, "温馨提示：", "很可惜，今天的免费识别次数已经被抢光了，换使用手动搜题模式吧！", new OcrSearchLimitCallback(this));
        } else {
            // Any code other than 17 comes here, for example an unreadable picture or a failed
            // recognition; the panel shows the exception's own message.
            OcrCreamerACtivity.getNoResultPanel(activity).setVisibility(View.VISIBLE);
            OcrCreamerACtivity.getResultPanel(activity).setVisibility(View.GONE);
            OcrCreamerACtivity.getResultView(activity).setText(e.getMessage());
        }
    }
}
