/*
 * On click, opens the system image picker for a result under request code 101. On Android 6.0 and
 * later, if reading external storage is not yet granted, it asks for that permission under code
 * 1000 instead and returns. In that case the picker is not opened on this click.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvalia.myuniversitysearch.EnglishSearchActivity;

// 图片选择按钮点击监听器（用于OCR图片选择）
public class EnglishSearchPickImageClickListener implements View.OnClickListener {
    public final EnglishSearchActivity activity;
    
    public EnglishSearchPickImageClickListener(EnglishSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        // 没有读取存储权限时先申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 101);
    }
}
