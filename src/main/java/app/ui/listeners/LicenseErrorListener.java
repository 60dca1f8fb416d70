/*
 * On failure it prints the error, copies the error's a field into MainActivity's menu state and
 * shows an alert whose body is the error message.
 */
package app.ui.listeners;

import com.talvalia.myuniversitysearch.MainActivity;

public class LicenseErrorListener implements a.b.b.a.f {

    public final MainActivity activity;

    public LicenseErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a.b.b.a.a.a_2 oe) {
        oe.printStackTrace();
        MainActivity.setMenuState(activity, oe.a);
        // State 283504 selects the no-network title, and WifiSettingsClickListener later checks
        // for the same value. Any other value gets the licence failure title.
        if (MainActivity.getMenuState(activity) == 283504) {
            MainActivity.showAlert(activity, "没有网络，请先设置网络", oe.getMessage());
        } else {
            MainActivity.showAlert(activity, "licence方式获取token失败", oe.getMessage());
        }
    }

    @Override
    public void a(Object result) {
        String token = ((a.b.b.a.b.a_2) result).a;
    }
}
