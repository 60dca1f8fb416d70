/*
 * OCR callback for the English search page. onResult joins the recognized lines, clicks the
 * loading layout and hides the keyboard. It then installs an EnglishOcrResultHandler holding the
 * text, which fills the translation input when message 10 arrives. onError gives code 17 its own
 * branch, which shows the general layout and a dialog that closes the page. Every other code shows
 * the no-result layout and puts the error message into the input.
 */
package app.ui.listeners;

import app.ocr.sdk.api.OcrCallback;
import app.ocr.sdk.api.exception.OcrException;
import app.ocr.sdk.api.model.OcrLine;
import app.ocr.sdk.api.model.OcrResult;
import app.ui.listeners.dialog.MessageDialog;

import android.util.Log;
import android.view.View;

import app.text.DebugTextHelper;
import com.talvalia.myuniversitysearch.EnglishSearchActivity;

/**
 * 英语搜索页OCR识别结果回调
 *
 * onResult：拼接识别到的文字行，触发按钮点击并通过 Handler 填入翻译输入框
 * onError：根据错误码显示对应 UI 状态和提示（次数用完 vs 普通失败）
 */
public class EnglishSearchCallback implements OcrCallback {

    public final EnglishSearchActivity activity;

    public EnglishSearchCallback(EnglishSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(OcrException e) {
        Log.i("Tag=", DebugTextHelper.newBuilder("").append(e.getMessage()).toString());
        // Only code 17 takes this branch; every other code falls to the failure branch below.
        if (e.code == 17) {
            EnglishSearchActivity.getNoResultLayout(activity).setVisibility(View.GONE);
            EnglishSearchActivity.getGeneralLayout(activity).setVisibility(View.VISIBLE);
            new MessageDialog().show(activity, "温馨提示：",
                "很可惜，今天的免费识别次数已经被抢光了，换使用手动搜题模式吧！",
                new EnglishQuotaDialogCallback(this));
        } else {
            EnglishSearchActivity.getNoResultLayout(activity).setVisibility(View.VISIBLE);
            EnglishSearchActivity.getGeneralLayout(activity).setVisibility(View.GONE);
            EnglishSearchActivity.getTranInput(activity).setText(e.getMessage());
        }
    }

    @Override
    public void onResult(Object obj) {
        // The cast assumes the SDK passes an OcrResult; any other type throws ClassCastException.
        OcrResult result = (OcrResult) obj;
        StringBuilder sb = new StringBuilder();
        // Each line is followed by a newline, so the lines "a" and "b" give "a\nb\n".
        for (OcrLine line : result.lines) {
            sb.append(line.text);
            sb.append("\n");
        }
        EnglishSearchActivity.getLoadSpotLayout(activity).performClick();
        EnglishSearchActivity.hideKeyboard(activity);
        // The text goes into the handler rather than straight into the input, so the input is
        // filled only when the handler receives message 10.
        EnglishSearchActivity.setLoadHandler(activity, new EnglishOcrResultHandler(this, sb));
    }
}
