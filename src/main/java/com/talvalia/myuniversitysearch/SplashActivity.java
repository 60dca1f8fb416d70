/*
 * Shows a consent dialog on every launch and, once consent is stored, a splash ad before opening
 * Main. onCreate always shows the PolicyDialog and loads the ad at once when "mstate" in
 * "appstate" is already 6. onPolicyResult stores 6 and loads the ad if none exists yet, or
 * finishes on refusal. loadSplashAd either shows the ad in adContainer or, in load-only mode, only
 * fetches it and lets three buttons show, refresh or close it. The ad callbacks, onPause and
 * onResume meet in jumpToMain, whose resumed flag makes Main start only while this activity is in
 * the foreground.
 */
package com.talvalia.myuniversitysearch;

import app.ui.listeners.EmptyRunnable;
import app.ui.listeners.SplashFinishRunnable;
import app.ui.listeners.dialog.PolicyDialog;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashActivity extends AppCompatActivity implements PolicyDialog.PolicyDialogListener, SplashADListener
        , View.OnClickListener {

    /**
     * View group the splash ad is drawn into; looked up in loadSplashAd and passed to every showAd
     * call.
     */
    public ViewGroup adContainer;

    public SplashAD splashAd;
    /**
     * 跳转到主页面的标志
     */
    public boolean resumed = false;

    /**
     * Value of "mstate" read in onCreate; 6 is the value onPolicyResult writes after agreement.
     */
    public int state;

    public TextView skipView;

    /**
     * From the "need_start_demo_list" extra; when false, jumpToMain finishes without starting
     * Main.
     */
    public boolean needDemoList = true;
    /**
     * 开屏实时动态控制
     */
    public boolean loadAdOnly = false;
    public LinearLayout adLoadLayout;
    /**
     * Set by the display button and cleared by refresh; onNoAD uses it to choose between showing
     * the error text and leaving the screen.
     */
    public boolean adDisplayRequested = false;
    /**
     * 无广告时跳转前的最短停留时间（毫秒）
     */
    public int minSplashDuration = 100;

    public Button closeAdButton;
    public Button displayAdButton;
    public Button refreshAdButton;
    public TextView adStatusView;
    /**
     * Wall-clock time taken just before the SplashAD is built; onNoAD measures the elapsed splash
     * time from it.
     */
    public long fetchStartTime = 0;
    /**
     * Main-looper handler for the failure runnables; onDestroy clears everything posted to it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void loadSplashAd() {
        GDTAdSdk.initWithoutStart(this.getApplicationContext(), "YOUR_GDT_APP_ID");
        adContainer = findViewById(R.id.splash_container);
        // The custom skip view is shown only when the extra asks for it; onADTick updates it only
        // when it is non-null.
        if (getIntent().getBooleanExtra("custom_skip_btn", false)) {
            skipView = findViewById(R.id.skip_view);
            skipView.setVisibility(View.VISIBLE);
        }
        ImageView splashHolder = findViewById(R.id.splash_holder);
        boolean needLogo = getIntent().getBooleanExtra("need_logo", true);
        needDemoList = getIntent().getBooleanExtra("need_start_demo_list", true);
        loadAdOnly = getIntent().getBooleanExtra("load_ad_only", false); // 开屏页动态倒计时
        adLoadLayout = findViewById(R.id.splash_load_ad_only);
        closeAdButton = findViewById(R.id.splash_load_ad_close);
        closeAdButton.setOnClickListener(this);
        displayAdButton = findViewById(R.id.splash_load_ad_display);
        displayAdButton.setOnClickListener(this);
        refreshAdButton = findViewById(R.id.splash_load_ad_refresh);
        refreshAdButton.setOnClickListener(this);
        adStatusView = findViewById(R.id.splash_load_ad_status);
        // In load-only mode the control panel is shown and the display button stays disabled until
        // onADLoaded enables it.
        if (loadAdOnly) {
            adLoadLayout.setVisibility(View.VISIBLE);
            adStatusView.setText("广告加载中...");
            displayAdButton.setEnabled(false);
        }

        if (!needLogo) {
            findViewById(R.id.app_logo).setVisibility(View.GONE);
        }
        // 未传入广告位ID时使用默认广告位
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String posId = getIntent().getStringExtra("pos_id");
            fetchStartTime = System.currentTimeMillis();
            splashAd = new SplashAD(this, TextUtils.isEmpty(posId) ? "YOUR_SPLASH_POS_ID" : posId, this, 0);

        } else {
            String posId = getIntent().getStringExtra("pos_id");
            fetchStartTime = System.currentTimeMillis();
            splashAd = new SplashAD(SplashActivity.this, TextUtils.isEmpty(posId) ? "YOUR_SPLASH_POS_ID" : posId, SplashActivity.this, 0);

        }
        // Load-only mode fetches the ad and waits for the display button; otherwise it is shown at once.
        if (loadAdOnly) {
            splashAd.fetchAdOnly();
        } else {
            splashAd.showAd(adContainer);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this comes ahead of the
        // layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_splash);

        String markText = "感谢您使用" + getText(R.string.app_name) + "!\n我们非常重视您的个人信息和隐私保护。" +
                "为了更好的保障您个人权益，在您使用我们的产品前，请您认真阅读《用户协议》和《隐私政策》" +
                "的全部内容。为了保证您可以正常使用本产品的各项基本功能，我们将根据您使用的不同功能，" +
                "可能会分别向您申请一项或多项权限，请您着重关注：";

        // Shown on every launch regardless of stored consent; this activity receives the dialog's
        // link and result callbacks.
        PolicyDialog.getInstance().show(this, "隐私政策及权限说明", markText, R.color.red, this);

        SharedPreferences read;
        read = getSharedPreferences("appstate", MODE_PRIVATE);
        state = read.getInt("mstate", 0);
        Log.i("TAG==", "" + state);
        // With consent already stored the ad loads while the dialog is on screen, and
        // onPolicyResult then skips a second load because splashAd is non-null.
        if (state == 6) {
            loadSplashAd();
        }


    }

    public static boolean needsDemoList(SplashActivity activity) {
        return activity.needDemoList;
    }

    @Override
    public void onUserAgreementClick() {
        //《用户协议》
        Intent intent = new Intent(SplashActivity.this, WebPolicyActivity.class);
        intent.putExtra("privateRule", false);
        intent.putExtra("url", "file:////android_asset/userRule.html");
        startActivity(intent);
    }

    @Override
    public void onPrivacyPolicyClick() {
        //《隐私政策》
        Intent intent = new Intent(SplashActivity.this, WebPolicyActivity.class);
        intent.putExtra("privateRule", true);
        intent.putExtra("url", "file:////android_asset/privateRule.html");
        startActivity(intent);
    }

    @Override
    public void onPolicyResult(boolean agreed) {
        //同意 进入app
        if (agreed) {
            GDTAdSdk.initWithoutStart(this.getApplicationContext(), "YOUR_GDT_APP_ID");
            SharedPreferences myPreferences1;
            myPreferences1 = this.getSharedPreferences("appstate", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = myPreferences1.edit();
            editor1.putInt("mstate", 6);
            // commit writes synchronously, so the consent value is stored before the ad is loaded.
            editor1.commit();
            // With consent already stored, onCreate has loaded the ad.
            if (splashAd == null) {
                loadSplashAd();
            }
        } else {
            //结束activity

            finish();
        }
    }


    /**
     * 广告曝光时调用
     */
    @Override
    public void onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes a jumpToMain call made while paused defer the jump instead of
        // starting Main in the background.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed can be true here only when jumpToMain ran while paused; the deferred jump
        // happens now.
        if (resumed) {
            jumpToMain();
        }
        resumed = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //保持应用界面不被手机的 Home 键盘或者 Back 键盘所销毁
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Back passes through only while the load-only panel is visible; otherwise Back and
            // Home are consumed so the splash stays.
            if (keyCode == KeyEvent.KEYCODE_BACK && adLoadLayout.getVisibility() == View.VISIBLE) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回导航页
     */
    public final void jumpToMain() {
        //判断是否需要跳转
        if (resumed) {
            if (needDemoList) {
                startActivity(new Intent(SplashActivity.this, Main.class));

            }
            finish();
        } else {
            resumed = true;
        }
    }

    /**
     * 广告加载成功时调用
     *
     * @param expireTimestamp 广告的到期时间戳
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.i("AD_DEMO", "SplashADFetch expireTimestamp:" + expireTimestamp);
        if (loadAdOnly) {
            displayAdButton.setEnabled(true);
            // The expiry is compared with elapsedRealtime, so it is read on that clock; e.g. 185 s
            // left gives 185/60 = 3 minutes and 185 − 180 = 5 seconds.
            long deltaSecond = (expireTimestamp - SystemClock.elapsedRealtime()) / 1000; // 转换成秒
            String adStatusPattern = "加载成功,广告将在:%s分%s秒后过期，请在此之前展示(showAd)";

            adStatusView.setText(String.format(adStatusPattern, deltaSecond / 60, deltaSecond - 60 * (deltaSecond / 60)));
        }
    }

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间。
     *
     * @param millisUntilFinished 剩余的时间
     */
    @Override
    public void onADTick(long millisUntilFinished) {

        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
        if (skipView != null) {
            // Milliseconds are rounded to whole seconds, e.g. 4600 ms shows 5.
            skipView.setText(String.format("点击跳过 %d", Math.round(millisUntilFinished / 1000f)));
        }
    }

    /**
     * 广告展示时调用
     */
    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");

    }

    /**
     * 广告点击时调用
     */
    @Override
    public void onADClicked() {
        Log.i("AD_DEMO", "SplashADClicked clickUrl: ");
    }

    /**
     * 广告关闭后调用
     */
    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        jumpToMain();
    }

    /**
     * 广告加载失败时调用
     *
     * @param adError 描述当前拉取失败的原因
     */
    @Override
    public void onNoAD(AdError adError) {
        String errorMessage = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(),
                adError.getErrorMsg());
        Log.i("AD_DEMO", errorMessage);
        mainHandler.post(new EmptyRunnable(this));
        // A load-only fetch that fails before display was requested leaves the user on the panel
        // to refresh or close.
        if (loadAdOnly && !adDisplayRequested) {
            // 仅加载广告且尚未请求展示时，只显示失败信息
            adStatusView.setText(errorMessage);
            return;
        }

        long currentTime = System.currentTimeMillis();
        long duration = currentTime - fetchStartTime;
        // Keeps the screen up for at least minSplashDuration; with 100 ms, a failure after 40 ms
        // waits 60 ms, one after 250 ms waits 0.
        long delay = duration > minSplashDuration ? 0 : minSplashDuration - duration;
        mainHandler.postDelayed(new SplashFinishRunnable(this), delay);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_load_ad_close:
                finish();
                break;
            case R.id.splash_load_ad_display:
                adLoadLayout.setVisibility(View.GONE);
                adDisplayRequested = true;
                // Shows the ad already fetched by fetchAdOnly.
                splashAd.showAd(adContainer);
                break;
            case R.id.splash_load_ad_refresh:
                adDisplayRequested = false;
                // Starts a new fetch; the display button stays disabled until onADLoaded or onNoAD
                // reports.
                splashAd.fetchAdOnly();
                adStatusView.setText("广告加载中...");
                displayAdButton.setEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mainHandler != null) {

            // Drops delayed finish runnables so none run after the activity is destroyed.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

}
