/*
 * Click listener that shows the OCR activity's loading view on the UI thread and then starts
 * OcrStartRunnable on a new thread, passing this listener to the runnable's constructor.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.OcrCreamerACtivity;

/**
 * 开始识别
 */
public class OcrStartClick implements android.view.View.OnClickListener {
    public final OcrCreamerACtivity ocrActivity;

    /**
     * 构造函数
     *
     * @param activity OcrCreamerACtivity
     */
    public OcrStartClick(OcrCreamerACtivity activity) {
        ocrActivity = activity;
    }

    @Override
    public void onClick(View view) {
        OcrCreamerACtivity.getLoadingView(ocrActivity).show();
        new Thread(new OcrStartRunnable(this)).start();
    }
}
