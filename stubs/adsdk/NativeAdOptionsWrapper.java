// Stand-in for the ads SDK's native ad options wrapper (the SDK is not served): it holds the options.
package adsdk;

import nativeads.NativeAdOptions;

public class NativeAdOptionsWrapper {
    public final NativeAdOptions options;

    public NativeAdOptionsWrapper(NativeAdOptions options) {
        this.options = options;
    }
}
