/*
 * Callback for licence-based authorization. Success reads the token from the result. Failure
 * records the error code in Main and then shows a dialog whose title depends on that code.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.Main;

/**
 * licence方式获取授权文件
 *
 */
public class MainLicenceCallback implements a.b.b.a.f {
    public final Main mainActivity;

    /**
     * 构造函数
     *
     * @param activity Main
     */
    public MainLicenceCallback(Main activity) {
        mainActivity = activity;
    }
        @Override
        public void a(Object result) {
            String token = ((a.b.b.a.b.a_2) result).a;
        }

        @Override
        public void a(a.b.b.a.a.a_2 error) {
            error.printStackTrace();
            // The code is stored before the dialog appears because MainWifiSettingsDialogClick
            // later reads it to decide whether to open Wi-Fi settings. Code 283504 picks the
            // no-network title, and any other code picks the token-failure title.
            Main.setPendingCode(mainActivity, error.a);
            if( Main.getPendingCode(mainActivity)== 283504){
                Main.showDialog(mainActivity, "没有网络，请先设置网络", error.getMessage());
            } else {
                Main.showDialog(mainActivity,  "licence方式获取token失败", error.getMessage());
            }
        }
    }
