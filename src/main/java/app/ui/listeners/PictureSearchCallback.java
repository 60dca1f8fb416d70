/*
 * OCR callback for the picture search page. onResult joins the recognized lines, clicks the
 * recognize button and installs a PictureOcrResultHandler holding the text. That handler fills the
 * input, searches and shows the image when message 10 arrives. onError gives code 17 its own
 * branch, which keeps the result layout visible and shows a dialog that closes the page. Every
 * other code shows the no-result layout with the error message in the input.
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
import com.talvalia.myuniversitysearch.PictureSearchActivity;

/**
 * 图片OCR识别结果回调
 *
 * onResult：拼接识别到的文字行，触发按钮点击并设置 OCR 结果 Handler
 * onError：根据错误码显示对应 UI 状态和提示（次数用完 vs 普通失败）
 */
public class PictureSearchCallback implements OcrCallback {

    public final PictureSearchActivity activity;

    public PictureSearchCallback(PictureSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(OcrException e) {
        Log.i("Tag=", DebugTextHelper.newBuilder("").append(e.getMessage()).toString());
        // Only code 17 takes this branch; every other code falls to the failure branch below.
        if (e.code == 17) {
            PictureSearchActivity.getNoResultLayout(activity).setVisibility(View.GONE);
            PictureSearchActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
            new MessageDialog().show(activity, "温馨提示：",
                "很可惜，今天的免费识别次数已经被抢光了，换使用手动搜题模式吧！",
                new PictureQuotaDialogCallback(this));
        } else {
            PictureSearchActivity.getNoResultLayout(activity).setVisibility(View.VISIBLE);
            PictureSearchActivity.getResultLayout(activity).setVisibility(View.GONE);
            PictureSearchActivity.getInputField(activity).setText(e.getMessage());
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
        PictureSearchActivity.getRecognizeButton(activity).performClick();
        // The text waits in the handler until message 10 arrives, rather than being written into
        // the input here.
        PictureSearchActivity.setResultHandler(activity, new PictureOcrResultHandler(this, sb));
    }
}
