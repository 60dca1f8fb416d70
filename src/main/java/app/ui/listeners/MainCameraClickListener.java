/*
 * Gate for the main screen's camera button. It reloads the success count and checks each camera
 * permission only when that count equals 100. The first missing permission shows either a settings
 * dialog or a request dialog, and with all granted the OCR camera activity starts. Any other count
 * offers the task dialog, whose confirm leads to the task screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.notes.ConfirmDialogHelper;

import com.talvalia.myuniversitysearch.Main;
import com.talvalia.myuniversitysearch.OcrCreamerACtivity;

// 相机按钮点击监听器
public class MainCameraClickListener implements View.OnClickListener {
    public final Main main;
    
    public MainCameraClickListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        // Reloads the count before each check rather than relying on a value read earlier.
        Main.loadSuccessCount(main);
        if(Main.getSuccessCount(main) == 100){
            //判断是否拥有扫描权限
            for (String permission : Main.cameraPermissions) {
                if (ContextCompat.checkSelfPermission(main, permission) != PackageManager.PERMISSION_GRANTED) {
                    // When getResultCode1 returns 30, the settings dialog is shown instead of the
                    // request dialog. Either dialog stops the loop.
                    if(Main.getResultCode1(main) == 30){
                        PermissionDialog dialog = new PermissionDialog();
                        dialog.showSettingsDialog(main, "相机权限被禁用", "您还没有开启相机权限，请前往“设置→权限管理”中开启相机权限。",
                                new CameraSettingsCallback(this));
                        return;
                    }
                    PermissionDialog dialog = new PermissionDialog();
                    dialog.showAllowDialog(main, "权限说明", "为保证您正常地使用搜索解析功能，需要申请您的相机使用权限，用于拍摄图片进行图像识别搜索服务。",
                            new CameraRequestCallback(this)); // 请求相机权限
                    return;
                }
            }
            // Every permission is granted: the camera opens once.
            Intent intent = new Intent(main, OcrCreamerACtivity.class);
            main.startActivity(intent);
        }else{
            // Example: a count of 150 lands here, so the camera never opens and the user is
            // pointed toward the task screen instead.
            ConfirmDialogHelper dialogHelper = new ConfirmDialogHelper();
            dialogHelper.showClaimDialog(main, "完成任务：", "免费领取无限扫描识别次数！！", new TaskClaimDialogCallback(this));
        }
    }
}
