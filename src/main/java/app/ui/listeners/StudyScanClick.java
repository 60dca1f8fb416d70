/*
 * Click listener for photo search on the study screen. It reloads the success count and enters the
 * camera flow only when that count equals 100. If the camera permission is missing, it shows
 * either a settings dialog or an explanation dialog, chosen by the activity's result code. If the
 * permission is granted, it opens OcrCreamerACtivity. Any other count shows a claim dialog that
 * leads to TaskActivity through StudyTaskDialogCallback.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.notes.ConfirmDialogHelper;

import com.talvalia.myuniversitysearch.OcrCreamerACtivity;
import com.talvalia.myuniversitysearch.StudyActivity;

/**
 * 拍照搜索题库
 */
public class StudyScanClick implements android.view.View.OnClickListener {
    public final StudyActivity studyActivity;
    /**
     * 构造函数
     *
     * @param activity StudyActivity
     */
    public StudyScanClick(StudyActivity activity) {
        studyActivity = activity;
    }
    @Override
    public void onClick(View view) {
        // The count is reloaded before the check, so the comparison below uses a freshly loaded
        // value.
        StudyActivity.reloadSuccessCount(studyActivity);
        // The test is equality, so counts of 99 and 101 both take the task-dialog branch. Below
        // Android 6.0, a count of 100 leads to nothing, since the whole camera flow sits inside
        // the version check.
        if(StudyActivity.successCountOf(studyActivity)==100) {
            //确实可以免费扫描
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 检查相机权限
                if (ContextCompat.checkSelfPermission(studyActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    //判断用户是否勾选了不再提示选项
                    if (StudyActivity.resultCodeOf(studyActivity) == 30) {
                        // A result code of 30 leads to the settings dialog, whose confirm opens
                        // the app settings through CameraPermissionDeniedCallback. Any other code
                        // leads to the explanation dialog, whose confirm requests the permission.
                        new PermissionDialogHelper().showSettingsDialog(
                                studyActivity,
                                "相机权限被禁用",
                                "您还没有开启相机权限，请前往“设置→权限管理”中开启相机权限。",
                                new CameraPermissionDeniedCallback(this));
                    } else {
                        // 权限未被授予，向用户解释并请求权限
                        new PermissionDialogHelper().showAllowDialog(
                                studyActivity,
                                "权限说明",
                                "为保证您正常地使用搜索答疑功能，需要申请您的相机使用权限，用于拍照进行图像识别搜索服务。",
                                new CameraPermissionRequestCallback(this));
                    }
                } else {
                    // 权限已被授予，打开拍照识别界面
                    Intent intent = new Intent(studyActivity, OcrCreamerACtivity.class);
                    studyActivity.startActivity(intent);
                }
            }
        }else{
            new ConfirmDialogHelper().showClaimDialog(
                    studyActivity,
                    "完成任务：",
                    "免费领取无限扫描识别次数！！",
                    new StudyTaskDialogCallback(this));
        }
    }

}
