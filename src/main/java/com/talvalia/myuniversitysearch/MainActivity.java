/*
 * Builds the home screen: subject tiles, a scrolling prompt banner and a nine-entry floating menu,
 * each wired to its own listener. During creation it checks connectivity; when offline it shows a
 * toast and opens the system Wi-Fi settings two seconds later on a Timer, which onDestroy cancels.
 * Creation also registers the search client with a license-error listener, and a granted
 * permission result registers it again. displayMessage shows the reusable alert builder on any
 * thread, preparing a Looper when needed. The static accessors read or set this activity's fields
 * for a given instance.
 */
package com.talvalia.myuniversitysearch;

import app.ocr.sdk.client.SearchClient;
import app.widget.menu.FloatingMenu;
import app.ui.listeners.LatestVersionRunnable;
import app.ui.listeners.LicenseErrorListener;
import app.ui.listeners.MainActivityDialogClickListener;
import app.ui.listeners.MainActivityMenuListener;
import app.ui.listeners.MainStartSetVisibilityCallback;
import app.ui.listeners.MainUserIconCallback;
import app.ui.listeners.MarqueeItemClickListener;
import app.ui.listeners.OpenChineseSearchListener;
import app.ui.listeners.OpenComplexSearchListener;
import app.ui.listeners.OpenCopyClickListener;
import app.ui.listeners.OpenElectiveClickListener;
import app.ui.listeners.OpenEnglishSearchListener;
import app.ui.listeners.OpenMathSearchListener;
import app.ui.listeners.OpenOcrActivityListener;
import app.ui.listeners.OpenPoliticalSearchListener;
import app.ui.listeners.OpenTaskClickListener;
import app.ui.listeners.OpenTaskFromFooterListener;
import app.ui.listeners.LoadingDialog;
import app.ui.listeners.WifiSettingsClickListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
    /**
     * Static and assigned on every onCreate, so it holds the service taken by the most recent
     * instance.
     */
    public static ConnectivityManager CM;
    public RelativeLayout chineseLayout;
    public RelativeLayout chLayout;
    public RelativeLayout comfirmationLayout;
    public RelativeLayout composLayout;
    public RelativeLayout electiveLayout;
    public RelativeLayout enLayout;
    /**
     * One builder reused by every displayMessage call; each call overwrites its title and message
     * before showing.
     */
    public AlertDialog.Builder exitDialog;
    public androidx.appcompat.app.AlertDialog shareDialog;
    public FloatingMenu floatingMenu;
    public RelativeLayout mathLayout;
    /**
     * Only written and read through setMenuState and getMenuState.
     */
    public int menuState;
    public RelativeLayout paLayout;
    public RelativeLayout pingLayout;
    public RelativeLayout printReportLayout;
    public LoadingDialog promptDialog;
    /** The offline Wi-Fi settings timer; onDestroy cancels it. */
    public Timer wifiTimer;

    /**
     * Runs on the Timer's background thread and starts the Wi-Fi settings screen through the outer
     * activity.
     */
    class WifiSettingsTask extends TimerTask {
        public WifiSettingsTask() {
        }

        @Override
        public void run() {
            Intent intent = new Intent();
            intent.setAction("android.settings.WIFI_SETTINGS");
            MainActivity.this.startActivity(intent);
        }
    }

    public static void openMarket(MainActivity activity) {
        Context applicationContext = activity.getApplicationContext();
        Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=android.browser"));
        // No match shows a toast and stops.
        if (applicationContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0) {
            Toast.makeText(activity.getApplicationContext(), "您的手机没有安装应用市场", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent marketIntent = new Intent("android.intent.action.VIEW", uri);
            // NEW_TASK is added, and the activity is started only when the intent resolves;
            // otherwise nothing happens and no toast is shown.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (marketIntent.resolveActivity(activity.getApplicationContext().getPackageManager()) != null) {
                activity.startActivity(marketIntent);
            }
        } catch (Exception unused) {
            Toast.makeText(activity.getApplicationContext(), "手机没有安装应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_main);
        // Created once here and reused by displayMessage.
        this.exitDialog = new AlertDialog.Builder(this);
        this.comfirmationLayout = findViewById(R.id.main_coment);
        this.pingLayout = findViewById(R.id.main_get);
        this.chLayout = findViewById(R.id.camera_search);
        this.chineseLayout = findViewById(R.id.unity_chinses);
        this.mathLayout = findViewById(R.id.unity_math);
        this.enLayout = findViewById(R.id.unity_english);
        this.paLayout = findViewById(R.id.unity_political);
        this.composLayout = findViewById(R.id.unity_comlex);
        this.electiveLayout = findViewById(R.id.unity_elective);
        this.printReportLayout = findViewById(R.id.print_report);
        this.comfirmationLayout.setOnClickListener(new OpenTaskClickListener(this));
        this.pingLayout.setOnClickListener(new OpenTaskFromFooterListener(this));
        MarqueeView marqueeView = findViewById(R.id.marqueeView);
        List arrayList = new ArrayList();
        arrayList.add("您有 “无限次免费搜题” 特权待领取！！");
        arrayList.add("做任务赢好礼！无限搜题免费得！！");
        marqueeView.startWithList(arrayList);
        // Called a second time with the bottom-in and top-out animation resources.
        marqueeView.startWithList(arrayList, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setOnItemClickListener(new MarqueeItemClickListener(this));
        this.chLayout.setOnClickListener(new OpenOcrActivityListener(this));
        this.chineseLayout.setOnClickListener(new OpenChineseSearchListener(this));
        this.mathLayout.setOnClickListener(new OpenMathSearchListener(this));
        this.enLayout.setOnClickListener(new OpenEnglishSearchListener(this));
        this.paLayout.setOnClickListener(new OpenPoliticalSearchListener(this));
        this.composLayout.setOnClickListener(new OpenComplexSearchListener(this));
        this.electiveLayout.setOnClickListener(new OpenElectiveClickListener(this));
        this.printReportLayout.setOnClickListener(new OpenCopyClickListener(this));
        FloatingMenu.Builder builder = new FloatingMenu.Builder(this);
        // Two columns, so the nine entries below fill five rows, the last holding one entry.
        builder.columns = 2;
        builder.backgroundColor = R.color.white;
        // The order of the addLayout calls sets the order of the nine entries in the menu.
        builder.addLayout(R.layout.item_free);
        builder.addLayout(R.layout.item_praise);
        builder.addLayout(R.layout.item_opinion);
        builder.addLayout(R.layout.item_service);
        builder.addLayout(R.layout.item_policy);
        builder.addLayout(R.layout.item_banben);
        builder.addLayout(R.layout.item_share);
        builder.addLayout(R.layout.item_recomnd);
        builder.addLayout(R.layout.item_about);
        this.floatingMenu = builder.build();
        ((ViewGroup) findViewById(android.R.id.content)).addView(this.floatingMenu.menu);
        findViewById(R.id.start_set).setOnClickListener(new MainActivityDialogClickListener(this));
        MainStartSetVisibilityCallback statusListener = new MainStartSetVisibilityCallback(this);
        if (this.floatingMenu.menu != null) {
            this.floatingMenu.menu.setOfoMenuStatusListener(statusListener);
        }
        MainUserIconCallback userIconClickListener = new MainUserIconCallback(this);
        if (this.floatingMenu.menu != null) {
            this.floatingMenu.menu.setOfoUserIconListener(userIconClickListener);
        }
        MainActivityMenuListener itemClickListener = new MainActivityMenuListener(this);
        if (this.floatingMenu.menu != null) {
            this.floatingMenu.menu.setOnItemClickListener(itemClickListener);
        }
        // Offline means neither mobile nor Wi-Fi is CONNECTED.
        CM = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = CM.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = CM.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A missing network type gives null; it is treated as UNKNOWN, which counts as not
        // connected. For example, no mobile radio with Wi-Fi CONNECTED still counts as online.
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;
        boolean isConnected = mobileState.equals(NetworkInfo.State.CONNECTED) || wifiState.equals(NetworkInfo.State.CONNECTED);
        if (!isConnected) {
            Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
            wifiTimer = new Timer();
            // Fires once, 2000 ms later, unless onDestroy cancels the timer first.
            wifiTimer.schedule(new WifiSettingsTask(), 2000L);
        }
        // Registration happens on every start, online or not.
        SearchClient.getInstance(this).register(new LicenseErrorListener(this), getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wifiTimer != null) {
            // Stops the pending Wi-Fi task if the activity is destroyed within the two seconds.
            wifiTimer.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Checks only the first result, whatever the request code; 0 is PERMISSION_GRANTED. A
        // grant repeats the registration, and a denial or empty result shows a toast.
        if (iArr.length > 0 && iArr[0] == 0) {
            SearchClient.getInstance(this).register(new LicenseErrorListener(this), getApplicationContext());
        } else {
            Toast.makeText(getApplicationContext(), "需要android.permission.READ_PHONE_STATE", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the value it stored, like the other setter-style accessors here.
     */
    public static int setMenuState(MainActivity activity, int state) {
        activity.menuState = state;
        return state;
    }

    public static FloatingMenu getFloatingMenu(MainActivity activity) {
        return activity.floatingMenu;
    }

    public static androidx.appcompat.app.AlertDialog setShareDialog(MainActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        activity.shareDialog = dialog;
        return dialog;
    }

    /**
     * Forwards to displayMessage with the same title and message.
     */
    public static void showAlert(MainActivity activity, String title, String message) {
        activity.displayMessage(title, message);
    }

    public static androidx.appcompat.app.AlertDialog getShareDialog(MainActivity activity) {
        return activity.shareDialog;
    }

    public static int getMenuState(MainActivity activity) {
        return activity.menuState;
    }

    public static LoadingDialog getPromptDialog(MainActivity activity) {
        return activity.promptDialog;
    }

    public final void displayMessage(String title, String message) {
        boolean looperPrepared;
        // A thread with no Looper gets one prepared, because the dialog needs a Looper on the
        // thread that shows it.
        if (Looper.myLooper() == null) {
            Looper.prepare();
            looperPrepared = true;
        } else {
            looperPrepared = false;
        }
        // The positive button's click goes to WifiSettingsClickListener.
        this.exitDialog.setTitle(title).setMessage(message).setPositiveButton("确定", new WifiSettingsClickListener(this)).show();
        if (looperPrepared) {
            // Blocks this thread in the message loop until that Looper is quit; it runs only on
            // threads that had no Looper before this call.
            Looper.loop();
        }
    }

    public void showPromptDialog() {
        // Each call creates a new dialog and replaces the field, so getPromptDialog returns the
        // latest one.
        this.promptDialog = new LoadingDialog(this, R.style.CustomDialog1);
        this.promptDialog.show();
        // The Handler is bound to the calling thread's Looper; LatestVersionRunnable runs 1.5
        // seconds later on that thread.
        new Handler().postDelayed(new LatestVersionRunnable(this), 1500L);
    }
}
