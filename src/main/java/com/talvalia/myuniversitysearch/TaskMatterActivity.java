/*
 * Shows the task settings screen with a native express ad, a back button and a switch that turns
 * tasks on or off. The switch starts from the taskopen boolean in the default shared preferences,
 * true when unset. Share and praise counts are read once from the same files and keys TaskActivity
 * uses, so later changes elsewhere are seen only when this activity is recreated. Listeners in
 * another package reach the counts, the claim preferences and the DiskCache through the static
 * accessors.
 */
package com.talvalia.myuniversitysearch;

import app.ui.listeners.TaskMatterCheckedListener;
import app.ui.listeners.TaskMatterCloseClickListener;
import app.ui.listeners.ad.DiskCache;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class TaskMatterActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {

    public Switch taskSwitch;
    public SharedPreferences sharePrefs,praisePrefs,successPrefs;
    /**
     * Snapshots taken in onCreate; nothing here writes them back or reloads them.
     */
    public int shareCount,praiseCount;

    public DiskCache diskCache;

    public ImageView backButton;
    public ViewGroup container;
    // 当前原生广告视图
    public NativeExpressADView nativeAdView;
    // 当前 Native 对象
    public NativeExpressAD nativeAd;
    // 本 Demo 默认是不禁用广告视图的
    public boolean adDisabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*Actionbar隐藏*/
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        /*状态栏文字颜色修改：黑色*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        /*关联XML文件*/
        setContentView(R.layout.activity_taskmatter);
        /*公告广告占位*/
        container = this.findViewById(R.id.container);
        /*公共广告信息流View*/
        adDisabled = false;
        // As in the other screens, a NumberFormatException from building or loading the ad is
        // swallowed and the page opens without it.
        try {
            nativeAd = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH,ADSize.AUTO_HEIGHT),
                    "YOUR_TASK_MATTER_NATIVE_EXPRESS_POS_ID", this);
            nativeAd.loadAD(1);
        } catch (NumberFormatException e) {
        }
        // Same file name as TaskActivity, so both screens read and write one shared claim state.
        successPrefs = getSharedPreferences("MySuccessed",MODE_PRIVATE);
        /*读取分享、点赞任务完成次数*/
        sharePrefs = getSharedPreferences("MyShare",MODE_PRIVATE);
        praisePrefs = getSharedPreferences("MyPraise",MODE_PRIVATE);
        shareCount = sharePrefs.getInt("share_text",0);
        praiseCount = praisePrefs.getInt("praise_text",0);

        backButton = findViewById(R.id.img_back);
        taskSwitch = findViewById(R.id.switch_task);

        /*任务关闭模块*/
        backButton.setOnClickListener(new TaskMatterCloseClickListener(this));
        // Assigned before the switch listener is attached, since that listener reaches it through
        // getDiskCache.
        diskCache = DiskCache.getInstance(this);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Boolean taskisopen = preferences.getBoolean("taskopen",true);
        Log.i("OPEN===",""+taskisopen);
        // The checked state is set before the listener is attached, so restoring the saved value
        // does not fire the listener.
        taskSwitch.setChecked(taskisopen);
        taskSwitch.setOnCheckedChangeListener(new TaskMatterCheckedListener(this));
    }

    public static int getPraiseCount(TaskMatterActivity activity) {
        return activity.praiseCount;
    }

    public static int getShareCount(TaskMatterActivity activity) {
        return activity.shareCount;
    }

    public static SharedPreferences getSuccessPrefs(TaskMatterActivity activity) {
        return activity.successPrefs;
    }

    public static DiskCache getDiskCache(TaskMatterActivity activity) {
        return activity.diskCache;
    }

    /*公告广告加载完成*/
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // 释放前一个 NativeExpressADView 的资源
        if (nativeAdView != null) {
            // Destroys the previous view before replacing it, so repeated loads release their
            // resources.
            nativeAdView.destroy();
        }

        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        // Only the first view is kept; one ad was requested in onCreate.
        nativeAdView = adList.get(0);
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
        // Unlike TaskActivity, closing only empties the container and leaves it visible.
        if (container != null && container.getChildCount() > 0) {  // 是否有广告展示
            container.removeAllViews();  //移除容器中所有的view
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
        // Releases the last loaded ad view; this screen posts nothing to a handler, so there is
        // nothing else to clear.
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }

    }
}
