/*
 * Shows a task screen with share, praise, watch and claim-reward tasks, plus a native express ad
 * and a reward video. Each task count is stored as one int in its own SharedPreferences file.
 * onCreate reads each count and picks that task's pending or done layout, with the claim state
 * applied last. Listeners in another package click through the static accessors to read, increment
 * and set counts, reach the preferences and handler, refresh views and start the reward video.
 * Preferences and views are null until onCreate assigns them, so every accessor and refresh
 * depends on onCreate having run; onDestroy releases the ad view and clears the handler.
 */
package com.talvalia.myuniversitysearch;

import app.ui.listeners.TaskFinishClickListener;
import app.ui.listeners.TaskOpenMatterClickListener;
import app.ui.listeners.TaskPraiseClickListener;
import app.ui.listeners.TaskRefreshRunnable;
import app.ui.listeners.TaskRewardClickListener;
import app.ui.listeners.TaskShareClickListener;
import app.ui.listeners.TaskWatchClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TaskActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener,
         RewardVideoADListener, AdapterView.OnItemSelectedListener {
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity; onDestroy clears every callback and message queued on it.
     */
    public Handler handler = new Handler();
    public TextView watchText,taskMatterText, praiseText,shareText,shareTipText;
    public RelativeLayout shareLayout,praiseLayout,watchLayout,shareDoneLayout,praiseDoneLayout,watchDoneLayout,
            getLayout,getDoneLayout,noBackLayout;
    /**
     * Four separate files, each holding a single int under its own key: share_text, praise_text,
     * watch_text and successed_text.
     */
    public SharedPreferences sharePrefs,praisePrefs,watchPrefs,successPrefs;

    /**
     * In-memory copies of the stored counts: 0 means a share, praise or watch task is pending and
     * any positive value means done, while successCount marks the reward as claimed only at
     * exactly 100.
     */
    public int shareCount,praiseCount,watchCount,successCount;


    public static final String TAG = TaskActivity.class.getSimpleName();
    public ViewGroup container;
    // 当前原生广告视图
    public NativeExpressADView nativeAdView;
    // 当前 Native 对象
    public NativeExpressAD nativeAd;
    // 本 Demo 默认是不禁用广告视图的
    public boolean adDisabled = false;


    // 激励视频广告
    public RewardVideoAD rewardVideoAd;
    /**
     * Reset to false whenever loadRewardVideo starts a new load and set to true in onADLoad.
     */
    public boolean rewardVideoReady;

    /**
     * Posted once, 2000 ms after onCreate starts; removed together with everything else on the
     * handler in onDestroy.
     */
    public Runnable delayedRunnable = new TaskRefreshRunnable(this);



    /**
     * Returns 0 when the key has never been written; must run after onCreate has assigned
     * praisePrefs, otherwise the field is still null.
     */
    public static void loadPraiseCount(TaskActivity activity) {
        activity.praiseCount = activity.praisePrefs.getInt("praise_text",0);
    }

    public static void loadWatchCount(TaskActivity activity) {
        activity.watchCount = activity.watchPrefs.getInt("watch_text",0);
    }

    public static void loadSuccessCount(TaskActivity activity) {
        activity.successCount = activity.successPrefs.getInt("successed_text",0);
    }

    public static void loadShareCount(TaskActivity activity) {
        activity.shareCount = activity.sharePrefs.getInt("share_text",0);
    }

    /**
     * Only the field changes: nothing is written back to praisePrefs and no view refreshes until
     * the matching refresh method is called.
     */
    public static int setPraiseCount(TaskActivity activity, int count) {
        activity.praiseCount = count;
        return count;
    }

    public static int setWatchCount(TaskActivity activity, int count) {
        activity.watchCount = count;
        return count;
    }

    public static void refreshShareFromActivity(TaskActivity activity) {
        activity.refreshShareView();
    }

    public static int setShareCount(TaskActivity activity, int count) {
        activity.shareCount = count;
        return count;
    }

    public static SharedPreferences getSharePrefs(TaskActivity activity) {
        return activity.sharePrefs;
    }

    public static int getPraiseCount(TaskActivity activity) {
        return activity.praiseCount;
    }

    // 返回自增前的值
    public static int incrementPraiseCount(TaskActivity activity) {
        // Only the field changes; the new value reaches the screen after refreshPraiseView and
        // survives a restart only if written to praisePrefs under praise_text.
        return activity.praiseCount++;
    }

    public static SharedPreferences getPraisePrefs(TaskActivity activity) {
        return activity.praisePrefs;
    }

    public static int getWatchCount(TaskActivity activity) {
        return activity.watchCount;
    }

    // 返回自增前的值
    public static int incrementWatchCount(TaskActivity activity) {
        // As with praise, the stored watch_text value and the watch layouts stay as they were
        // until the caller saves and refreshes.
        return activity.watchCount++;
    }

    public static SharedPreferences getWatchPrefs(TaskActivity activity) {
        return activity.watchPrefs;
    }

    /**
     * Leads to loadRewardVideo, which needs the volume_on_checkbox view to exist in the current
     * layout.
     */
    public static void triggerEmptyHook(TaskActivity activity) {
        activity.onEmptyHook();
    }

    public static RelativeLayout getUnfinishedView(TaskActivity activity) {
        // The claim button, visible whenever successCount is anything other than 100.
        return activity.getLayout;
    }

    public static RelativeLayout getFinishedView(TaskActivity activity) {
        // The claimed-state layout, shown only when successCount is exactly 100.
        return activity.getDoneLayout;
    }

    public static SharedPreferences getTaskPreferences(TaskActivity activity) {
        // Holds the claim state under successed_text, the key loadSuccessCount reads.
        return activity.successPrefs;
    }

    public static void refreshPraiseFromActivity(TaskActivity activity) {
        activity.refreshPraiseView();
    }

    public static void refreshWatchFromActivity(TaskActivity activity) {
        activity.refreshWatchView();
    }

    public static void refreshSuccessFromActivity(TaskActivity activity) {
        activity.refreshGetView();
    }

    public static Handler getHandler(TaskActivity activity) {
        return activity.handler;
    }

    public static int getShareCount(TaskActivity activity) {
        return activity.shareCount;
    }

    // 返回自增前的值
    public static int incrementShareCount(TaskActivity activity) {
        // As with the other counters, share_text in sharePrefs and the share layouts change only
        // when the caller saves and refreshes.
        return activity.shareCount++;
    }

    public final void onEmptyHook() {
        // Each call builds and loads a new RewardVideoAD, replacing the one held in rewardVideoAd.
        loadRewardVideo(this);
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The dark status-bar text flag is applied on Marshmallow and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_task);

        container = this.findViewById(R.id.container);

        // Posted before the preferences and views below are assigned, but it runs on the same
        // looper 2 s later, after onCreate has returned.
        handler.postDelayed(delayedRunnable, 2000);

        sharePrefs = getSharedPreferences("MyShare",MODE_PRIVATE);
        praisePrefs = getSharedPreferences("MyPraise",MODE_PRIVATE);
        watchPrefs = getSharedPreferences("MyWatch",MODE_PRIVATE);
        successPrefs = getSharedPreferences("MySuccessed",MODE_PRIVATE);

        noBackLayout = findViewById(R.id.no_back);
        shareLayout = findViewById(R.id.to_share);
        shareDoneLayout = findViewById(R.id.to_share1);
        praiseLayout = findViewById(R.id.to_praise);
        praiseDoneLayout = findViewById(R.id.to_praise1);
        watchLayout = findViewById(R.id.to_watch);
        watchDoneLayout = findViewById(R.id.to_watch1);
        getLayout = findViewById(R.id.to_get);
        getDoneLayout = findViewById(R.id.to_get1);
        shareText = findViewById(R.id.tv_share);
        praiseText = findViewById(R.id.tv_praise);
        watchText = findViewById(R.id.tv_watch);
        shareTipText = findViewById(R.id.sharesuccesedtip);
        taskMatterText = findViewById(R.id.text_taskmatter);

        noBackLayout.setOnClickListener(new TaskFinishClickListener(this));
        taskMatterText.setOnClickListener(new TaskOpenMatterClickListener(this));
        shareLayout.setOnClickListener(new TaskShareClickListener(this));
        // Each task loads its count before refreshing, so the first layout shown matches the
        // stored value.
        loadShareCount(this);
        refreshShareView();
        praiseLayout.setOnClickListener(new TaskPraiseClickListener(this));
        loadPraiseCount(this);
        refreshPraiseView();
        watchLayout.setOnClickListener(new TaskWatchClickListener(this));
        loadWatchCount(this);
        refreshWatchView();
        getLayout.setOnClickListener(new TaskRewardClickListener(this));
        // The claim state is refreshed last because a count of 100 overrides the share, praise and
        // watch layouts just chosen.
        loadSuccessCount(this);
        refreshGetView();
        /*公共广告信息流View*/
        adDisabled = false;
        // A NumberFormatException thrown while building or loading the ad is caught and ignored,
        // so the screen still opens without a banner.
        try {
            nativeAd = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH,ADSize.AUTO_HEIGHT),
                    "YOUR_NATIVE_EXPRESS_POS_ID", this);
             // Requests a single ad; the result arrives in onADLoaded.
             nativeAd.loadAD(1);
        } catch (NumberFormatException e) {
        }
    }

    /*任务完成状态*/
    public final void refreshGetView() {
        // Only exactly 100 counts as claimed; for example 99 or 101 both leave the claim button
        // showing.
        if (successCount == 100) {  //领取任务
            getLayout.setVisibility(View.GONE);
            getDoneLayout.setVisibility(View.VISIBLE);

            shareLayout.setVisibility(View.GONE);
            shareDoneLayout.setVisibility(View.VISIBLE);
            praiseLayout.setVisibility(View.GONE);
            praiseDoneLayout.setVisibility(View.VISIBLE);
            watchLayout.setVisibility(View.GONE);
            watchDoneLayout.setVisibility(View.VISIBLE);
            // All three task labels switch to the claimed text, whatever their own counts are.
            shareText.setText("已领取");
            praiseText.setText("已领取");
            watchText.setText("已领取");
        } else {   //不能领取任务
            // This branch only toggles the two claim layouts and leaves the per-task layouts as
            // the other refresh methods set them.
            getLayout.setVisibility(View.VISIBLE);
            getDoneLayout.setVisibility(View.GONE);
        }
    }

    /*点赞任务完成状态*/
    public final void refreshPraiseView() {
        // Together the two checks cover every value of 1 or more; a negative count matches neither
        // branch and leaves both layouts as they were.
        if (praiseCount == 0) {  //未完成
            praiseLayout.setVisibility(View.VISIBLE);
            praiseDoneLayout.setVisibility(View.GONE);
        } else if (praiseCount == 1 || praiseCount >= 2) {  //完成
            praiseLayout.setVisibility(View.GONE);
            praiseDoneLayout.setVisibility(View.VISIBLE);
        }
    }
    /*分享任务完成状态*/
    public final void refreshShareView() {
        if (shareCount == 0) {  //未完成
            shareLayout.setVisibility(View.VISIBLE);
            shareDoneLayout.setVisibility(View.GONE);
        } else if (shareCount == 1 || shareCount >= 2) {  //完成
            shareLayout.setVisibility(View.GONE);
            shareDoneLayout.setVisibility(View.VISIBLE);
            // Of the three tasks, only share also changes a tip text when done.
            shareTipText.setText("分享任务完成,可领取奖励");
        }
    }
    /*浏览任务完成状态*/
    public final void refreshWatchView() {
        if (watchCount == 0) {  //未完成
            watchLayout.setVisibility(View.VISIBLE);
            watchDoneLayout.setVisibility(View.GONE);
        } else if (watchCount == 1 || watchCount >= 2) {  //完成
            watchLayout.setVisibility(View.GONE);
            watchDoneLayout.setVisibility(View.VISIBLE);
        }
    }

    /*公告广告加载完成*/
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // 释放前一个 NativeExpressADView 的资源
        if (nativeAdView != null) {
            // A later load replaces the stored view, so the old one is destroyed first to release
            // its resources.
            nativeAdView.destroy();
        }

        // onADClosed hides the container, so a newly loaded ad has to make it visible again.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        // Only the first view is used, matching the single ad requested in onCreate.
        nativeAdView = adList.get(0);
        // When adDisabled is true the view is still kept, so onDestroy can release it, but it is
        // never attached or rendered.
        if (!adDisabled) {
            container.addView(nativeAdView);  // 广告信息流添加到容器
            nativeAdView.render();
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {

    }

    @Override
    public void onADExposure(NativeExpressADView adView) {

    }

    @Override
    public void onADClicked(NativeExpressADView adView) {

    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        // Hides the container after emptying it; the next onADLoaded makes it visible again.
        if (container != null && container.getChildCount() > 0) {  // 是否有广告展示
            container.removeAllViews();  //移除容器中所有的view
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }

    @Override
    public void onNoAD(AdError error) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
        if (handler != null) {
            // Passing null removes every pending callback and message, so delayedRunnable cannot
            // run against a destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }

    }

    public static void openAppMarket(TaskActivity activity) {
        Context context = activity.getApplicationContext();
        boolean installedAppMarket = false;
        Intent intent = new Intent();
        // Probe intent with data but no action, used only to check whether any installed app
        // handles market details links.
        intent.setData(Uri.parse("market://details?id=android.browser"));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> info = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info.size() != 0) {
            installedAppMarket = true;
        }
        // With no handler the user gets a toast and nothing is launched.
        if (!installedAppMarket) {
            Toast.makeText(activity.getApplicationContext(), "您的手机没有安装应用市场", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // Opens the store page for this app's own package name.
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK is added because the intent can be started outside the current activity
                // stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Context ctx = activity.getApplicationContext();
                // If the view intent does not resolve, the method returns without a toast; the
                // toast in the catch appears only when building or starting the intent throws.
                if (intent.resolveActivity(ctx.getPackageManager()) != null) { //可以接收
                    activity.startActivity(intent);
                    return;
                }
            } catch (Exception e) {
                Toast.makeText(activity.getApplicationContext(), "手机没有安装应用市场", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(AdError adError) {
        // Errors are only logged: there is no retry and rewardVideoReady stays false.
        Log.i(TAG, String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onReward(Map<String, Object> map) {

    }

    @Override
    public void onVideoComplete() {
        Log.i("TaskActivity", "onVideoComplete");

    }

    @Override
    public void onVideoCached() {
        Log.i("TaskActivity", "onVideoCached");
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");
    }

    @Override
    public void onADClick() {

    }

    @Override
    public void onADClose() {
        Log.i(TAG, "onADClose");

    }

    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
    }

    public static void loadRewardVideo(TaskActivity activity) {
        // The checkbox state is passed as the last RewardVideoAD argument; the checkbox must be in
        // the current layout or findViewById returns null.
        boolean autoPlayLocalVideo = ((CheckBox) activity.findViewById(R.id.volume_on_checkbox)).isChecked();
        activity.rewardVideoAd = new RewardVideoAD(activity, "YOUR_REWARD_VIDEO_POS_ID", activity, autoPlayLocalVideo);
        // Cleared before loadAD so a previous ad's ready state never carries over to the new
        // request.
        activity.rewardVideoReady = false;
        activity.rewardVideoAd.loadAD();
    }
    @Override
    public void onADLoad() {
        // The ad is shown as soon as it loads rather than held for later; hasShown keeps the same
        // ad from showing twice and isValid skips one that is no longer valid.
        rewardVideoReady = true; // ad has loaded successfully
        if (rewardVideoReady && rewardVideoAd != null && !rewardVideoAd.hasShown()) {
            if (rewardVideoAd.isValid()){//判断广告是否有效
                rewardVideoAd.showAD(this);
            }
        }
    }
}
