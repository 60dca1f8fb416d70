/*
 * Click listener that lets the user pick a gallery image for recognition. On Android 6.0 and
 * later, it first checks read access to external storage and requests that access instead of
 * opening the picker when it is missing.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvalia.myuniversitysearch.OcrCreamerACtivity;

/**
 * 相册选取图片识别
 *
 */
public class OcrGalleryPickClick implements android.view.View.OnClickListener {
    public final OcrCreamerACtivity ocrActivity;

    /**
     * 构造函数
     *
     * @param activity OcrCreamerACtivity
     */
    public OcrGalleryPickClick(OcrCreamerACtivity activity) {
        ocrActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the permission, the listener requests it with code 1000 and returns. The
            // user must click again after granting access to reach the picker.
            if (ContextCompat.checkSelfPermission(ocrActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ocrActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1000);
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        ocrActivity.startActivityForResult(intent, 101);
    }
}
