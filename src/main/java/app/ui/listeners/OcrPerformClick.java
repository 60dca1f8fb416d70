package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.OcrCreamerACtivity;

/**
 * 触发相机按钮的点击
 */
public class OcrPerformClick implements android.view.View.OnClickListener {
    public final com.talvalia.myuniversitysearch.OcrCreamerACtivity ocrActivity;

    /**
     * 构造函数
     *
     * @param activity OcrCreamerACtivity
     */
    public OcrPerformClick(com.talvalia.myuniversitysearch.OcrCreamerACtivity activity) {
        ocrActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Forwards the click to the camera button, so both controls run that button's listener.
        com.talvalia.myuniversitysearch.OcrCreamerACtivity.getCameraButton(ocrActivity).performClick();
    }
}
