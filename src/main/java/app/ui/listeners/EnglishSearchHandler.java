/*
 * Handles messages posted to the English search screen, and acts only on what == 100. For that
 * message, the message object, turned into text, is shown as the translation and a visit marker is
 * saved. When the input text is at least 200 characters and the activity's retry count is even, it
 * also builds an interstitial ad through InterstitialHolder. It then starts loading the ad and
 * posts InterstitialShowRunnable to show it later.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.talvalia.myuniversitysearch.EnglishSearchActivity;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import app.ui.listeners.ads.InterstitialHolder;
import app.ui.listeners.ads.InterstitialShowRunnable;

/**
 * EnglishSearchActivity使用的Handler
 */

public class EnglishSearchHandler extends Handler {
    public final EnglishSearchActivity activity;
    
    public EnglishSearchHandler(EnglishSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // String.valueOf turns a null obj into the text "null" rather than throwing.
        String translation = String.valueOf(msg.obj);
        if(msg.what == 100){
            // 显示当前语言: the translation, or the busy message when there is none
            EnglishSearchActivity.getTranOutput(activity).setText(translation);
            // Writes 100 under key intvisite in the visite preferences on every translation
            // result.
            activity.getSharedPreferences("visite", Context.MODE_PRIVATE).edit().putInt("intvisite", 100).apply();
            if(EnglishSearchActivity.getTranInput(activity).getText().toString().length()>=200){
                Log.i("count==",""+EnglishSearchActivity.getRetryCount(activity));
                // Example: with counts 0, 2 or 4 the ad path runs, and with 1 or 3 it is skipped,
                // so long inputs get an ad on alternate counts.
                if(EnglishSearchActivity.getRetryCount(activity) % 2 == 0){
                    // 插屏广告
                    InterstitialHolder adManager = new InterstitialHolder();
                    adManager.activity = activity;
                    String posId;
                    // An empty posId on the holder falls back to the fixed placement string.
                    if (TextUtils.isEmpty(adManager.posId)) {
                        posId = "YOUR_INTERSTITIAL_POS_ID";
                    } else {
                        posId = adManager.posId;
                    }
                    if (adManager.interstitialAd == null || !adManager.posId.equals(posId)) {
                        adManager.posId = posId;
                        UnifiedInterstitialAD oldAd = adManager.interstitialAd;
                        if (oldAd != null) {
                            oldAd.close();
                            adManager.interstitialAd.destroy();
                            adManager.interstitialAd = null;
                        }
                        if (adManager.interstitialAd == null) {
                            adManager.interstitialAd = new UnifiedInterstitialAD(adManager.activity, posId, adManager, null);
                            adManager.interstitialAd.setMediaListener(adManager);
                        }
                    }
                    adManager.interstitialAd.loadAD();
                    // InterstitialShowRunnable runs 1.5 seconds later on this thread's Looper.
                    new Handler().postDelayed(new InterstitialShowRunnable(adManager), 1500L);
                }
            }
        }
    }
}
