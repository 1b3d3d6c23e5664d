/*
 * Launch screen that waits 3000 ms and then runs SplashRunnable. The permission check and the
 * ad-config request are reached through static helpers that take the activity. showInterstitial
 * creates the shared interstitial in AdManager from the unit id stored there, loads it and
 * attaches SplashAdListener.
 */
package zip.unzip.rar.filemanager.zipextractor.zipreader.Activity;

import ads.AdRequest;
import ads.InterstitialAd;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import common.Preconditions;

import com.karumi.dexter.Dexter;

import androidx.appcompat.app.AppCompatActivity;

import ui.listeners.SplashErrorListener;
import ui.listeners.SplashRequest;
import ui.listeners.AdsResponseListener;
import ui.listeners.SplashAdListener;
import ui.listeners.SplashPermissionListener;
import ui.listeners.SplashRunnable;

import adutil.AdManager;

import helper.MessageBuilder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

public class SplashActivity extends AppCompatActivity {
    public final void requestStoragePermission() {
        // Dexter checks the external-storage write permission and reports the outcome to
        // SplashPermissionListener, which holds this activity.
        Dexter.withContext(this).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new SplashPermissionListener(this)).check();
    }

    public void showInterstitial() {
        Log.e("OOOOOOOOOOO", MessageBuilder.start("ShowInterstial: ").append(AdManager.bannerAdId).toString());
        Log.e("OOOOOOOOOOO", "ShowInterstial: " + AdManager.nativeAdUnitId);
        Log.e("OOOOOOOOOOO", "ShowInterstial: " + AdManager.interstitialAdUnitId);
        // The interstitial is kept in AdManager's static field, so other code reaches this same
        // instance after this screen.
        AdManager.interstitialAd = new InterstitialAd(this);
        AdManager.interstitialAd.setAdUnitId(AdManager.interstitialAdUnitId);
        AdManager.interstitialAd.loadAd(new AdRequest.Builder().build());
        AdManager.interstitialAd.setAdListener(new SplashAdListener(this));
    }

    public final void requestAds() {
        String str = "https://adconfig.example/Ad/getAds.php";
        Request stringRequest = new SplashRequest(this, 1, str, new AdsResponseListener(this), new SplashErrorListener(this));
        // Volley policy with a 75000 ms initial timeout, one retry and a multiplier of 1.0. The
        // timeout grows by itself times 1.0, so the retry waits up to 150000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(75000, 1, 1.0f));
        Preconditions.getRequestQueue(this).add(stringRequest);
    }

    public static void startPermissionRequest(SplashActivity activity) {
        activity.requestStoragePermission();
    }

    public static void startAdsRequest(SplashActivity activity) {
        activity.requestAds();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427359);

        // The Handler is created in onCreate, so it posts to the main thread's looper.
        // SplashRunnable runs once, 3000 ms later.
        new Handler().postDelayed(new SplashRunnable(this), 3000);
    }
}
