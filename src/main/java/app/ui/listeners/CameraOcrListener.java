/*
 * Opens the OCR SDK's CameraActivity for a general-content shot and tells it to write the photo to
 * the file path from ImageFileUtil.getOutputFile. Because startActivityForResult is used, the
 * outcome comes back to ChineseSearchActivity under request code 102.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.talvalia.myuniversitysearch.ChineseSearchActivity;

import app.util.ImageFileUtil;

public class CameraOcrListener implements View.OnClickListener {

    public final ChineseSearchActivity activity;

    // 构造函数
    public CameraOcrListener(ChineseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath", ImageFileUtil.getOutputFile(activity.getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        activity.startActivityForResult(intent, 102);

    }
}
