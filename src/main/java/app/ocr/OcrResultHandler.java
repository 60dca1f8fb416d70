/*
 * Shows OCR text in the activity. On message 10 it puts the collected text into the info view and
 * clicks the start-search image. If that text is empty, it then switches to the no-result views;
 * any other message is ignored.
 */
package app.ocr;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.talvalia.myuniversitysearch.image.OcrCreamerACtivity1;

// 自定义Handler处理OCR结果
public class OcrResultHandler extends Handler {
    public final OcrCallback holder;
    public final StringBuilder textBuilder;

    public OcrResultHandler(OcrCallback holder, StringBuilder textBuilder) {
        this.holder = holder;
        this.textBuilder = textBuilder;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 10) {
            OcrCreamerACtivity1.getInfoTextView(holder.activity).setText(textBuilder);
            OcrCreamerACtivity1.getStartSearchImage(holder.activity).performClick();
            Log.i("info==", textBuilder + "");
            // The check reads the view after the click, so an OCR result with no lines ends on the
            // no-result layout.
            if (OcrCreamerACtivity1.getInfoTextView(holder.activity).getText().toString().isEmpty()) {
                OcrCreamerACtivity1.getNoLayout(holder.activity).setVisibility(View.VISIBLE);
                OcrCreamerACtivity1.getGeneralLayout(holder.activity).setVisibility(View.GONE);
            }
        }
    }
}
