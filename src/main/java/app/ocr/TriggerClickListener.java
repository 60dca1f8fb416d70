/*
 * Forwards a click to the activity's camera button, so this control and the camera button run the
 * same click handler.
 */
package app.ocr;

import android.view.View;

import com.talvalia.myuniversitysearch.image.OcrCreamerACtivity1;

public class TriggerClickListener implements View.OnClickListener {
    public final OcrCreamerACtivity1 activity;

    public TriggerClickListener(OcrCreamerACtivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OcrCreamerACtivity1.getCameraButton(activity).performClick(); // 触发拍照按钮的点击事件
    }
}
