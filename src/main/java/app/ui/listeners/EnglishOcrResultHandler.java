/*
 * Handler that acts on a message whose what is 10. It writes the OCR text gathered by
 * EnglishSearchCallback into the translation input. It then either shows the no-result layout or
 * starts translation.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.talvalia.myuniversitysearch.EnglishSearchActivity;

/**
 * OCR 识别成功后通过 Handler 将结果文字填入翻译输入框并刷新布局状态
 */
public class EnglishOcrResultHandler extends Handler {

    public final EnglishSearchCallback owner;
    /**
     * Built in EnglishSearchCallback.onResult, one entry per OCR line, each followed by a newline.
     */
    public final StringBuilder text;

    public EnglishOcrResultHandler(EnglishSearchCallback owner, StringBuilder text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 10) {
            EnglishSearchActivity.getTranInput(owner.activity).setText(text);
            Log.i("info==", "" + text);
            // Checks the input after setText. Zero OCR lines give an empty string and the
            // no-result state, while the text "a\nb\n" triggers translation.
            if (EnglishSearchActivity.getTranInput(owner.activity).getText().toString().isEmpty()) {
                EnglishSearchActivity.getNoResultLayout(owner.activity).setVisibility(View.VISIBLE);
                EnglishSearchActivity.getGeneralLayout(owner.activity).setVisibility(View.GONE);
            } else {
                // 有内容时，自动触发翻译按钮点击
                EnglishSearchActivity.getTranLayout(owner.activity).performClick();
            }
        }
    }
}
