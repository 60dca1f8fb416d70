/*
 * Moves the OCR screen from input to results on click. The OCR panel and the switch panel are
 * hidden and the result panel is shown.
 */
package app.ui.listeners;

import android.view.View;

import com.talvalia.myuniversitysearch.OcrCreamerACtivity;

public class OcrSwitchListener implements View.OnClickListener {
    public final OcrCreamerACtivity ocrActivity;

    public OcrSwitchListener(OcrCreamerACtivity activity) {
        this.ocrActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // 切换页面布局：隐藏OCR面板，展示结果面板
        OcrCreamerACtivity.getOcrPanel(ocrActivity).setVisibility(View.GONE);
        OcrCreamerACtivity.getResultPanel(ocrActivity).setVisibility(View.VISIBLE);
        OcrCreamerACtivity.getSwitchPanel(ocrActivity).setVisibility(View.GONE);
    }
}
