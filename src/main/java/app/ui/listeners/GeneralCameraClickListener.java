package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.util.ImageFileUtil;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.talvalia.myuniversitysearch.GeneralActivity;

/**
 * 打开相机拍照识别
 */
public class GeneralCameraClickListener implements View.OnClickListener {
    public final GeneralActivity activity;

    public GeneralCameraClickListener(GeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CameraActivity.class);
        // The photo goes to the file GeneralActivity reads on result 102.
        intent.putExtra("outputFilePath", ImageFileUtil.getOutputFile(activity.getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        activity.startActivityForResult(intent, 102);
    }
}
