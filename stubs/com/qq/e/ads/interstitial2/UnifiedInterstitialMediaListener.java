// Stand-in for Tencent GDT ad SDK com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
// (video events; the stand-in has no video, so it reports none).
package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialMediaListener {
}
