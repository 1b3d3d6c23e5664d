// Stand-in for the ads SDK's native ad loader builder (the SDK is not served). The setters declare
// RemoteException as the SDK's remote calls do; this in-process stand-in never throws it.
package adsdk;

import android.os.RemoteException;

public class AdLoaderBuilder {
    private final String adUnitId;
    private UnifiedAdListener nativeAdListener;
    private AdListenerWrapper adListener;

    public AdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(UnifiedAdListener listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsWrapper options) throws RemoteException {
    }

    public NativeAdLoader build() throws RemoteException {
        return new NativeAdLoader(adUnitId, nativeAdListener, adListener);
    }
}
