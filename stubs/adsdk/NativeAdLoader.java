// Stand-in for the ads SDK's built native ad loader (the SDK is not served): it makes one native ad
// from the ad unit and hands it to the listeners.
package adsdk;

import ads.AdRequest;

public class NativeAdLoader {
    private final String adUnitId;
    private final UnifiedAdListener nativeAdListener;
    private final AdListenerWrapper adListener;

    NativeAdLoader(String adUnitId, UnifiedAdListener nativeAdListener, AdListenerWrapper adListener) {
        this.adUnitId = adUnitId;
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    public void deliver(AdRequest request) {
        NativeAd ad = new NativeAd("Ad " + adUnitId, "Native ad of unit " + adUnitId, "Advertiser");
        if (nativeAdListener != null) {
            nativeAdListener.binder.onNativeAdLoaded(ad);
        }
        if (adListener != null) {
            adListener.callback.onAdReady();
        }
    }
}
