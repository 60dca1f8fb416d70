/*
 * Lets the user pick an image from the gallery for ChineseSearchActivity. On API 23 and later the
 * click first needs READ_EXTERNAL_STORAGE; without it, the click only requests the permission with
 * code 1000 and does not open the picker. The picker's result returns under request code 101.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvalia.myuniversitysearch.ChineseSearchActivity;

/**
 * 选取图片按钮
 */
public class PickImageListener implements View.OnClickListener {

    // 当前对象
    public final ChineseSearchActivity activity;
    // 构造器
    public PickImageListener(ChineseSearchActivity activity) {
        this.activity = activity;
    }

    // 点击事件
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //校验是否已具有读取存储权限
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
                // Returning here keeps the picker from opening before the permission is granted.
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 101);
    }
}
