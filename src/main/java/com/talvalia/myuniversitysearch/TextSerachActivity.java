/*
 * Shows a text search screen: an input field that takes focus on open, plus back, search and paste
 * controls, each handled by a listener in another package. The listeners read the input through
 * getSearchInput. A native express ad is requested in onCreate, placed in the container when it
 * loads and destroyed in onDestroy.
 */
package com.talvalia.myuniversitysearch;

import app.ui.listeners.TextPasteClickListener;
import app.ui.listeners.TextSearchCloseClickListener;
import app.ui.listeners.TextWebSearchClickListener;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class TextSerachActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {

    public EditText searchInput;
    public ViewGroup container;
    // 当前原生广告视图
    public NativeExpressADView adView;
    // 当前 Native 对象
    public NativeExpressAD nativeAd;
    /**
     * When true, a loaded ad is kept but never added to the container or rendered.
     */
    public boolean adDisabled = false;

    public RelativeLayout backLayout;   //退出搜索界面
    public RelativeLayout pasteLayout;   //粘贴键
    public ImageView searchButton;   //触发搜索
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_textsearch);
        container = this.findViewById(R.id.container);
        // 本 Demo 默认是不禁用广告视图的
        adDisabled = false;
        // A NumberFormatException during ad creation or loading is caught and ignored, so the
        // search screen works without the ad.
        try {
            nativeAd = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH,ADSize.AUTO_HEIGHT),
                    "YOUR_NATIVE_EXPRESS_POS_ID", this);
            nativeAd.loadAD(1);
        } catch (NumberFormatException e) {
        }
        searchInput = findViewById(R.id.et_input_content);
        backLayout = findViewById(R.id.textsearch_back);
        searchButton = findViewById(R.id.serach);
        pasteLayout = findViewById(R.id.textsearch_paste);

        /*EditText输入框聚焦*/
        TextSerachActivity.this.searchInput.setFocusable(true);
        // Touch-mode focusability lets requestFocus give the field focus on a touch screen as soon
        // as the screen opens.
        TextSerachActivity.this.searchInput.setFocusableInTouchMode(true);
        TextSerachActivity.this.searchInput.requestFocus();

        // Listeners get this activity so they can close it, read the input or paste into it.
        backLayout.setOnClickListener(new TextSearchCloseClickListener(this));
        searchButton.setOnClickListener(new TextWebSearchClickListener(this));
        pasteLayout.setOnClickListener(new TextPasteClickListener(this));

    }

    /**
     * Null until onCreate has assigned the field.
     */
    public static EditText getSearchInput(TextSerachActivity activity) {
        return activity.searchInput;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // 释放前一个 NativeExpressADView 的资源
        if (adView != null) {
            // Destroys the previous view before a new ad takes its place.
            adView.destroy();
        }

        // Ensures the container shows even if it was hidden before the load.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // Only the first view is used, matching the single ad requested.
        adView = adList.get(0);
        if (!adDisabled) {
            container.addView(adView);
            adView.render();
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
        // The container is emptied but stays visible after the ad closes.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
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
        // Releases the ad view last held; a screen closed before any ad loads skips this.
        if (adView != null) {
            adView.destroy();
        }

    }

}
