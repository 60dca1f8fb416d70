/*
 * Gate for loading the device's pictures on the main screen. Each storage permission is checked in
 * turn, and the first one not granted shows a dialog. The settings dialog is chosen when
 * getResultCode12 returns 20, and the explanation dialog otherwise.
 */
package app.ui.listeners;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talvalia.myuniversitysearch.Main;

/**
 * 存储权限点击监听器，用于处理存储权限相关操作
 */

public class StoragePermissionClickListener implements View.OnClickListener {
    public final Main main;
    
    public StoragePermissionClickListener(Main main) {
        this.main = main;
    }
    
    @Override
    public void onClick(View v) {
        // 6.0及以上系统检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below Android 6.0 nothing happens. Otherwise each storage permission is checked in
            // turn: the first denied one shows a dialog; with all granted, loadPictures runs once.
            for (String permission : Main.storagePermissions) {
                if (ContextCompat.checkSelfPermission(main, permission) != PackageManager.PERMISSION_GRANTED) {
                    // Example: a result code of 20 sends the user to app settings via
                    // StorageSettingsCallback, while any other value lets StorageRequestCallback
                    // ask the system again.
                    if(Main.getResultCode12(main) == 20){
                        PermissionDialog dialog = new PermissionDialog();
                        dialog.showSettingsDialog(main, "读写存储权限被禁用", "您还没有开启存储权限，请前往“设置→权限管理”中开启读写存储权限。",
                                new StorageSettingsCallback(this));
                        return;
                    }
                    PermissionDialog dialog = new PermissionDialog();
                    dialog.showAllowDialog(main, "权限说明", "为了从相册列表选取图片进行图像识别搜索服务，需要申请您的读取存储权限。",
                            new StorageRequestCallback(this));
                    // Returning here means loadPictures runs only on a later click made with every
                    // permission granted.
                    return;
                }
            }
            Main.loadPictures(main);
        }
    }
}
