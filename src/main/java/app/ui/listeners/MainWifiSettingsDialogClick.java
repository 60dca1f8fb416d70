/*
 * Dialog button listener that opens the system Wi-Fi settings screen, but only when Main's pending
 * code is 283504.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.talvalia.myuniversitysearch.Main;

/**
 * 网络设置对话框
 */
public class MainWifiSettingsDialogClick implements DialogInterface.OnClickListener {
    public final Main mainActivity;

    /**
     * 构造函数
     *
     * @param activity Main
     */
    public MainWifiSettingsDialogClick(Main activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // MainLicenceCallback sets the pending code when authorization fails. Any code other than
        // 283504 makes this click do nothing.
        if (Main.getPendingCode(mainActivity)== 283504){
            Intent intent =new Intent();
            intent.setAction("android.settings.WIFI_SETTINGS");
            mainActivity.startActivity(intent);
        }
    }
}
