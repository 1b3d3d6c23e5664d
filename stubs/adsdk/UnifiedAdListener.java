// Stand-in for the ads SDK's unified native ad listener (the SDK is not served): it passes the
// loaded ad to the app's binder.
package adsdk;

import adutil.NativeAdBinder;

public class UnifiedAdListener {
    public final NativeAdBinder binder;

    public UnifiedAdListener(NativeAdBinder binder) {
        this.binder = binder;
    }
}
