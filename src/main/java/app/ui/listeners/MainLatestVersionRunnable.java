/*
 * Runnable that dismisses Main's loading dialog and shows a short toast saying the app is already
 * up to date, with the version from ImageFileUtil.getAppVersion appended. It touches a dialog and
 * shows a toast, so it needs to run on the UI thread.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.util.ImageFileUtil;

import com.talvalia.myuniversitysearch.Main;

/**
 * 提示已是最新版本
 */
public class MainLatestVersionRunnable implements Runnable {
    public final Main mainActivity;
    public MainLatestVersionRunnable(Main activity) {
        mainActivity =activity;
    }
    @Override
    public void run() {
        //取消加载对话框
        Main.getLoadingDialog(mainActivity).dismiss();
        //提示是最新版本
        Toast.makeText(mainActivity,
                "已经是最新版本" + ImageFileUtil.getAppVersion(mainActivity),
                Toast.LENGTH_SHORT).show();
    }
}
