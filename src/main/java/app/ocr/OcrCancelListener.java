/*
 * Closes the OCR screen by finishing the activity when its cancel control is clicked.
 */
package app.ocr;

import android.view.View;

import com.talvalia.myuniversitysearch.image.OcrCreamerACtivity1;

public class OcrCancelListener implements View.OnClickListener {
    public final OcrCreamerACtivity1 activity;

    public OcrCancelListener(OcrCreamerACtivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
