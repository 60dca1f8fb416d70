// Stand-in for Huawei HMS Scan Kit's com.huawei.hms.hmsscankit.ScanUtil: starts the scanning screen.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    /**
     * Opens ScanActivity; its answer comes to the activity's onActivityResult under requestCode,
     * with the HmsScan in the "SCAN_RESULT" extra.
     */
    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        Intent intent = new Intent(activity, ScanActivity.class);
        intent.putExtra(ScanActivity.EXTRA_SCAN_TYPES, options.mode);
        activity.startActivityForResult(intent, requestCode);
    }
}
