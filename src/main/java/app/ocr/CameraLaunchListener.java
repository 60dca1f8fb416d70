/*
 * Opens the camera screen on click, telling it which file path to write the photo to and to use
 * the "general" content type. The photo comes back to the activity's result callback under request
 * code 102.
 */
package app.ocr;

import android.content.Intent;
import android.view.View;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.talvalia.myuniversitysearch.image.OcrCreamerACtivity1;

import app.util.ImageFileUtil;

public class CameraLaunchListener implements View.OnClickListener {
    public final OcrCreamerACtivity1 activity;

    public CameraLaunchListener(OcrCreamerACtivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 启动相机活动以拍摄照片
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath", ImageFileUtil.getOutputFile(activity.getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        activity.startActivityForResult(intent, 102);
    }
}
