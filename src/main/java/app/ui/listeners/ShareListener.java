/*
 * Shares a plain-text invitation from the main screen through the system chooser. The text is the
 * app name from resources followed by a fixed description and a download link.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myuniversitysearch.Main;
import com.talvalia.myuniversitysearch.R;

// 分享按钮点击事件监听器
public class ShareListener implements View.OnClickListener {
    public final MainMenuListener shareMenu;

    /**
     * The menu listener supplies the Main activity, which is used for the string resource, for
     * starting the chooser and for dismissing the dialog.
     */
    public ShareListener(MainMenuListener menu) {
        this.shareMenu = menu;
    }

    @Override
    public void onClick(View view) {
        // 创建分享意图
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");

        // 设置分享的标题
        intent.putExtra("android.intent.extra.TITLE", "分享：2131624000");

        // 设置分享的内容（这里使用了应用名称和下载链接）
        intent.putExtra("android.intent.extra.TEXT",
                shareMenu.mainActivity.getString(R.string.app_name) +
                        "是一款免费且好用的大学生搜题APP：" +
                        "进入各大应用商店搜索《大学搜题》即可下载体验！\n" +
                        "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=YOUR_APP_ID&resource=301&source=7\n");

        // 显示选择一个要发送的应用的选择器
        Intent chooser = Intent.createChooser(intent, "请选择一个要发送的应用：");
        if (chooser == null) {
            return; // 选择器为空时退出
        }

        // The main dialog is dismissed only after the chooser starts. If no activity can take the
        // intent, ActivityNotFoundException skips the dismissal and a toast reports the failure
        // instead.
        try {
            // 启动选择的应用并关闭当前对话框
            shareMenu.mainActivity.startActivity(chooser);
            (Main.getDialog(shareMenu.mainActivity)).dismiss();
        } catch (ActivityNotFoundException e) {
            // 没有可处理分享请求的应用时提示
            Toast.makeText(shareMenu.mainActivity, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}
