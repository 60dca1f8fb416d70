/*
 * Closes MainActivity's prompt dialog, then shows a short toast reading 已经是最新版本 followed directly
 * by the version from ImageFileUtil.getAppVersion.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.util.ImageFileUtil;

import com.talvalia.myuniversitysearch.MainActivity;

public class LatestVersionRunnable implements Runnable {

    public final MainActivity activity;

    public LatestVersionRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        MainActivity.getPromptDialog(activity).dismiss();
        // Toast.makeText needs a thread with a Looper, so this runnable has to run on one, such as
        // the main thread.
        Toast.makeText(activity, new StringBuilder().append("已经是最新版本").append(ImageFileUtil.getAppVersion(activity)).toString(), Toast.LENGTH_SHORT).show();
    }
}
