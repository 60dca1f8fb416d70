/*
 * Wraps the show step as a Runnable that reads the holder's ad when it runs, so an ad set on the
 * holder after construction is still used.
 */
package app.ui.listeners.ads;

/**
 * 展示已加载的插屏广告；没有加载到广告时什么也不做
 */
public class InterstitialShowRunnable implements Runnable {
    public final InterstitialHolder holder;

    public InterstitialShowRunnable(InterstitialHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.interstitialAd != null && holder.interstitialAd.isValid()) {
            holder.interstitialAd.show();
        }
    }
}
