/*
 * On click, launches the OCR camera activity for a general photo, tells it which file to write,
 * and waits for its result under request code 102.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.talvalia.myuniversitysearch.EnglishSearchActivity;

import app.util.ImageFileUtil;

// 拍照按钮点击监听器
public class EnglishSearchCameraClickListener implements View.OnClickListener {
    public final EnglishSearchActivity activity;
    
    public EnglishSearchCameraClickListener(EnglishSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        //打开相机
        Intent intent = new Intent(activity, CameraActivity.class);
        // The file comes from ImageFileUtil for this application and is passed as an absolute
        // path.
        intent.putExtra("outputFilePath", ImageFileUtil.getOutputFile(activity.getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        activity.startActivityForResult(intent, 102);
    }
}
