/*
 * Click listener that forwards a click to the OCR activity's camera button through performClick,
 * so tapping this view behaves like tapping that button.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.OcrCreamerACtivity;

/**
 * 触发相机按钮的点击
 */
public class OcrPerformClick implements android.view.View.OnClickListener {
    public final OcrCreamerACtivity ocrActivity;

    /**
     * 构造函数
     *
     * @param activity OcrCreamerACtivity
     */
    public OcrPerformClick(OcrCreamerACtivity activity) {
        ocrActivity = activity;
    }

    @Override
    public void onClick(View view) {
        OcrCreamerACtivity.getCameraButton(ocrActivity).performClick();
    }
}
