/*
 * Click listener that opens the OCR library's CameraActivity to take a photo of general content.
 * It tells CameraActivity to write the picture to a new file from ImageFileUtil.createOutputFile
 * and waits for the outcome with request code 102.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.util.ImageFileUtil;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.talvalia.myuniversitysearch.OcrCreamerACtivity;

/**
 * 打开相机拍照识别
 */
public class OcrCameraLaunchClick implements android.view.View.OnClickListener {
    public final OcrCreamerACtivity ocrActivity;

    /**
     * 构造函数
     *
     * @param activity OcrCreamerACtivity
     */
    public OcrCameraLaunchClick(OcrCreamerACtivity activity) {
        ocrActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(ocrActivity, CameraActivity.class);
        intent.putExtra("outputFilePath",
                ImageFileUtil.createOutputFile(ocrActivity.getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        // Request code 102 comes back with the result in the activity's onActivityResult, and that
        // is how this result is told apart from the gallery pick, which uses 101.
        ocrActivity.startActivityForResult(intent, 102);
    }
}
