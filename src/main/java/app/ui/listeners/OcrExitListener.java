/*
 * Ends the OcrCreamerACtivity screen on click, doing the same as OcrCloseListener, so it can serve
 * a second control.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.OcrCreamerACtivity;

public class OcrExitListener implements View.OnClickListener {
    public final OcrCreamerACtivity ocrActivity;

    public OcrExitListener(OcrCreamerACtivity activity) {
        this.ocrActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // 结束当前Activity
        ocrActivity.finish();
    }
}
