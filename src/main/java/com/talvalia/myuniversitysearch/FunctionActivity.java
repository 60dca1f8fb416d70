/*
 * Shows a screen with two tappable rows and one native express ad. onCreate hides the action bar,
 * inflates the layout, wires the feedback row and the back row to listener objects that receive
 * this activity, then asks the ad SDK for a single ad with this activity as the callback target.
 * onADLoaded places the first returned view in adContainer and renders it, onADClosed empties and
 * hides that container, and onDestroy releases the last view; nativeAdView is the state these
 * callbacks share.
 */
package com.talvalia.myuniversitysearch;

import app.ui.listeners.FeedbackClickListener;
import app.ui.listeners.FinishFunctionClickListener;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class FunctionActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {

    public ViewGroup adContainer;
    public RelativeLayout noBackLayout;
    public RelativeLayout taskToPraiseLayout;

    /**
     * Set to false in onCreate and not changed in this class; while true, onADLoaded still keeps
     * the new view in nativeAdView but neither attaches nor renders it.
     */
    public boolean renderBlocked;
    public NativeExpressAD nativeExpressAD;
    public NativeExpressADView nativeAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        //设置白底黑色字
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status-bar icons are requested from API 23 (M) on.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_function);
        adContainer=findViewById(R.id.container);
        noBackLayout=findViewById(R.id.no_back);
        taskToPraiseLayout=findViewById(R.id.task_to_praise);
        taskToPraiseLayout.setOnClickListener(new FeedbackClickListener(this));
        noBackLayout.setOnClickListener(new FinishFunctionClickListener(this));
        renderBlocked = false;
        try {
            // FULL_WIDTH with AUTO_HEIGHT sizes the ad to the container width and lets the SDK
            // pick the height; loadAD(1) asks for one ad, matching onADLoaded reading only index
            // 0. A NumberFormatException from this block is swallowed, so the screen still opens,
            // just without an ad.
            nativeExpressAD = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH,
                    ADSize.AUTO_HEIGHT), "YOUR_GDT_NATIVE_POS_ID", this);
            nativeExpressAD.loadAD(1);
        }catch (NumberFormatException e){
        }
    }

    /**
     * 广告加载成功，可在此回调中进行渲染操作
     *
     * @param nativeExpressADViews 获取的广告View
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> nativeExpressADViews) {
        // 释放前一个展示的NativeExpressADView的资源
        if (nativeAdView != null) {
            // The old view is destroyed before nativeAdView is overwritten, otherwise its
            // resources would no longer be reachable for release.
            nativeAdView.destroy();
        }
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Emptying the container first keeps at most one ad child in it.
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        //保证只有一个广告
        nativeAdView = nativeExpressADViews.get(0);
        if (renderBlocked) {
        } else {
            adContainer.addView(nativeAdView);
            // 需要调用render
            nativeAdView.render();
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // The container is only hidden when something was in it, so a close callback with an empty
        // container leaves its visibility unchanged.
        if (adContainer != null && adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // nativeAdView stays null if no ad ever loaded, hence the check.
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
    }


    @Override
    public void onNoAD(AdError adError) {

    }
}
