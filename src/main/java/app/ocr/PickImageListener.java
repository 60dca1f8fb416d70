/*
 * Opens the system gallery to pick one image, which comes back under request code 101. On Android
 * 6.0 and later it first makes sure read storage permission is held.
 */
package app.ocr;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvalia.myuniversitysearch.image.OcrCreamerACtivity1;

//点击事件的监听器
public class PickImageListener implements View.OnClickListener {
    public final OcrCreamerACtivity1 activity;

    public PickImageListener(OcrCreamerACtivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Below API 23 this permission is granted at install time, so the gallery opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查权限
            if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // 请求读取外部存储权限
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
                // When the permission is missing, this tap only asks for it with request code 1000
                // and does not open the gallery.
                return;
            }
        }
        // 启动图库选择图片
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 101);
    }
}
