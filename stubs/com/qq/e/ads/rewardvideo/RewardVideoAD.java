// Stand-in for Tencent GDT ad SDK com.qq.e.ads.rewardvideo.RewardVideoAD: every load answers
// "no ad" through onError, so nothing is ever shown.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(AdError.NO_AD, "没有广告")));
    }

    public boolean hasShown() {
        return false;
    }

    /** No ad is ever loaded. */
    public boolean isValid() {
        return false;
    }

    public void showAD(Activity activity) {
    }
}
