/*
 * Receives the OCR SDK's answer for the activity. On success it joins the recognized lines into
 * one text, clicks the load-spot layout, and installs an OcrResultHandler that shows the text once
 * it gets message 10. On failure it switches to the error views, or, for code 17, shows a dialog
 * whose confirm closes the screen.
 */
package app.ocr;

import android.util.Log;
import android.view.View;

import app.text.DebugTextHelper;

import app.ocr.sdk.api.exception.OcrException;
import app.ocr.sdk.api.model.OcrLine;
import app.ocr.sdk.api.model.OcrResult;

import com.talvalia.myuniversitysearch.image.OcrCreamerACtivity1;

import app.ui.listeners.dialog.MessageDialog;

public class OcrCallback implements app.ocr.sdk.api.OcrCallback {
    public final OcrCreamerACtivity1 activity;

    public OcrCallback(OcrCreamerACtivity1 activity) {
        this.activity = activity;
    }

    // 处理OCR识别结果成功的情况
    @Override
    public void onResult(Object o) {
        // The result arrives as an Object and is cast, so only OcrResult values may be passed.
        // Each line ends with a newline, e.g. lines "A" and "B" give "A\nB\n", and a result with
        // no lines gives an empty string.
        OcrResult result = (OcrResult) o;
        StringBuilder sb = new StringBuilder();
        for (OcrLine line : result.lines) {
            sb.append(line.text);
            sb.append("\n");
        }
        OcrCreamerACtivity1.getLoadSpotLayout(activity).performClick();
        OcrCreamerACtivity1.setHandler(activity, new OcrResultHandler(this, sb));
    }

    // 处理OCR识别过程中的错误情况
    @Override
    public void onError(OcrException e) {
        Log.i("Tag=", DebugTextHelper.newBuilder("").append(e.getMessage()).toString());
        if (e.errorCode == 17) { // 错误代码17：今日免费识别次数已用完
            // 显示对话框
            OcrCreamerACtivity1.getNoLayout(activity).setVisibility(View.GONE);
            OcrCreamerACtivity1.getGeneralLayout(activity).setVisibility(View.VISIBLE);
            new MessageDialog().show(activity, "温馨提示：", "很可惜，今天的免费识别次数已经被抢光了，换使用手动搜题模式吧！", new FinishDialogListener(this));
        } else {
            OcrCreamerACtivity1.getNoLayout(activity).setVisibility(View.VISIBLE);
            OcrCreamerACtivity1.getGeneralLayout(activity).setVisibility(View.GONE);
            OcrCreamerACtivity1.getInfoTextView(activity).setText(e.getMessage());
        }
    }
}
