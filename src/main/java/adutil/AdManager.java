/*
 * Holds ad state in static fields shared across screens. A click listener checks
 * isNetworkAvailable, stores a new ProgressDialog and InterstitialAd here, and its ad callback
 * later reads both back to dismiss the dialog and show the ad. loadBanner puts a banner view into
 * a frame and starts its load.
 */
package adutil;

import ads.AdRequest;
import ads.AdView;
import ads.InterstitialAd;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;

/** The ad unit ids (filled from the ad-config response), the shared interstitial and its dialog. */
public class AdManager {
    public static String bannerAdId;
    public static String interstitialAdUnitId;
    public static String nativeAdUnitId;
    public static String appId = "";
    public static InterstitialAd interstitialAd;
    public static ProgressDialog progressDialog;
    /**
     * Only logs failures. The listeners hand it to a new interstitial before giving the
     * interstitial its own callback.
     */
    public static AdStatusListener adListener = new AdStatusListener();

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // False both when there is no active network and when one exists but is not connected.
        return info != null && info.isConnected();
    }

    public static void loadBanner(Activity activity, FrameLayout frame) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(bannerAdId);
        frame.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
