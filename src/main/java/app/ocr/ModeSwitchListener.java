/*
 * Leaves preview mode on click. It hides the preview image, its layout and the close control, and
 * shows the reThan layout again, reversing what PreviewClickListener sets.
 */
package app.ocr;

import android.view.View;

import com.talvalia.myuniversitysearch.image.OcrCreamerACtivity1;

public class ModeSwitchListener implements View.OnClickListener {
    public final OcrCreamerACtivity1 activity;

    public ModeSwitchListener(OcrCreamerACtivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 隐藏预览视图
        OcrCreamerACtivity1.getBankImage(activity).setVisibility(View.GONE);
        OcrCreamerACtivity1.getLookLayout(activity).setVisibility(View.GONE);
        OcrCreamerACtivity1.getReThanLayout(activity).setVisibility(View.VISIBLE);
        OcrCreamerACtivity1.getReThanCloseLayout(activity).setVisibility(View.GONE);
    }
}
