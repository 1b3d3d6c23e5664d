// Stand-in for the ads SDK's native ad loader (the SDK is not served); loadAd delivers one native
// ad, made from the ad unit, on the main looper.
package ads;

import adsdk.NativeAdLoader;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdLoader {
    private final NativeAdLoader loader;

    public AdLoader(Context context, NativeAdLoader loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> loader.deliver(request));
    }
}
