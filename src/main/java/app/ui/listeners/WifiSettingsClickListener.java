/*
 * Dialog button handler for MainActivity that opens the system Wi-Fi settings, but only while the
 * menu state is 283504, the value LicenseErrorListener pairs with its no-network alert. Any other
 * state makes the click do nothing.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.talvalia.myuniversitysearch.MainActivity;

public class WifiSettingsClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public WifiSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (MainActivity.getMenuState(activity) == 283504) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_WIFI_SETTINGS);
            activity.startActivity(intent);
        }
    }
}
