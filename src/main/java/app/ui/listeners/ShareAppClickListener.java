/*
 * Share action from MainActivity's menu. It builds a plain-text ACTION_SEND intent containing the
 * app name and a promotional message, then opens the system chooser. MainActivity's share dialog
 * is dismissed once the chooser has started.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.MainActivity;
import com.talvalia.myuniversitysearch.R;

public class ShareAppClickListener implements View.OnClickListener {

    /**
     * Only the host's activity field is used, for strings, starting the chooser and reaching the
     * share dialog.
     */
    public final MainActivityMenuListener host;

    public ShareAppClickListener(MainActivityMenuListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TITLE, "分享：2131624000");
        // The app name is read from resources on each click.
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                host.activity.getString(R.string.app_name) + "是一款非常实用的作业搜答案app，快捷实现拍照搜作业答案：进入app官方网站下载吧！\nhttps://appgallery.cloud.huawei.com/uowap/index.html#/detailApp/YOUR_APP_ID?appId=YOUR_APP_ID&source=appshare&subsource=YOUR_APP_ID&shareTo=weixin&locale=zh_CN&shareFrom=appmarket\n");
        Intent chooser = Intent.createChooser(shareIntent, "请选择一个要发送的应用：");
        if (chooser == null) {
            return;
        }
        try {
            host.activity.startActivity(chooser);
            // Dismissal comes after startActivity. If no activity handles the chooser, the toast
            // appears and the share dialog stays open.
            MainActivity.getShareDialog(host.activity).dismiss();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(host.activity, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}
