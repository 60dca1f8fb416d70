package app.ocr;

import android.view.View;

import com.talvalia.myuniversitysearch.image.OcrCreamerACtivity1;

public class OcrStartListener implements View.OnClickListener {
    public final OcrCreamerACtivity1 activity;

    public OcrStartListener(OcrCreamerACtivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // show() runs on the UI thread before the background task is launched.
        OcrCreamerACtivity1.getLoadingDialog(activity).show();
        new Thread(new OcrStartTask(this)).start(); // 启动后台线程
    }
}
