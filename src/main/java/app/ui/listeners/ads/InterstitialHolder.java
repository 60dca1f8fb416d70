/*
 * Holds the interstitial ad's activity, ad slot id and ad object so a runnable can show it later.
 * It also receives the SDK's load callbacks and logs either a receive or a no-ad error with its
 * code and message.
 */
package app.ui.listeners.ads;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

/**
 * 插屏广告：持有广告所在的 Activity、广告位 ID 和广告对象，并接收它的回调
 */
public class InterstitialHolder implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {
    public Activity activity;
    public String posId;
    public UnifiedInterstitialAD interstitialAd;

    @Override
    public void onADReceive() {
        Log.i("AD_DEMO", "InterstitialADReceive");
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.i("AD_DEMO", "InterstitialNoAD, eCode=" + adError.getErrorCode() + ", errorMsg=" + adError.getErrorMsg());
    }
}
