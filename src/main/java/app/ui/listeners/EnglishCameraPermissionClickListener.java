/*
 * Guards the English search page's camera action on API 23 and above. If the camera permission is
 * missing, it shows an explanation dialog whose callback wraps this listener. Otherwise it
 * forwards by clicking the activity's camera button. Below API 23 the click does nothing.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talvalia.myuniversitysearch.EnglishSearchActivity;

/**
 * 点击事件：英语搜索页──点击拍照按钮时的权限检查（Android 6.0+ 运行时权限）
 * 有权限直接触发相机，无权限弹框说明；旧版不做处理
 */
public class EnglishCameraPermissionClickListener implements View.OnClickListener {

    public final EnglishSearchActivity activity;

    public EnglishCameraPermissionClickListener(EnglishSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runtime permission checks exist only from Android 6.0 (M) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                new PermissionDialogHelper().showAllowDialog(activity, "权限说明",
                    "为保证您正常地使用拍照翻译功能，需要申请您的相机使用权限，用于使用相机拍摄图片进行图像识别翻译服务。",
                    new EnglishSearchProxyCallback(this));
            } else {
                // performClick runs the camera button's own listener, so the capture logic stays
                // in one place.
                EnglishSearchActivity.getCameraButton(activity).performClick();
            }
        }
    }
}
