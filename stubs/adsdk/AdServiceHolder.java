// Stand-in for the ads SDK's client-side service entry (the SDK is not served; no ad service is
// rebuilt): its loader factory hands out plain in-process native ad loader builders.
package adsdk;

import android.content.Context;

public class AdServiceHolder {
    public static final AdServiceHolder instance = new AdServiceHolder();

    public final LoaderFactory loaderFactory = new LoaderFactory();

    public static class LoaderFactory {
        public AdLoaderBuilder createAdLoaderBuilder(Context context, String adUnitId, AdapterCreator adapterCreator) {
            return new AdLoaderBuilder(adUnitId);
        }
    }
}
