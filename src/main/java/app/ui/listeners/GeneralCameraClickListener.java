/*
 * Starts the library's CameraActivity under request code 102 with two extras: the absolute path
 * from ImageFileUtil.getOutputFile and the content type "general". The result comes back to the
 * same activity instance, so subclasses pass their own screen and that screen handles 102.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.ImageFileUtil;

import com.baidu.ocr.ui.camera.CameraActivity;

/**
 * 打开相机拍照识别
 */
public class GeneralCameraClickListener implements View.OnClickListener {
    public final Activity activity;

    public GeneralCameraClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CameraActivity.class);
        // The photo goes to the file the screen reads on result 102.
        intent.putExtra("outputFilePath", ImageFileUtil.getOutputFile(activity.getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        activity.startActivityForResult(intent, 102);
    }
}
