/*
 * Handles the splash ad-config response. It copies ad unit ids from the JSON into AdManager's
 * static fields, initializes the ads SDK, and then schedules the splash activity's interstitial
 * step.
 */
package ui.listeners;

import ads.MobileAds;

import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adutil.AdManager;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.SplashActivity;

import com.android.volley.Response;

public class AdsResponseListener implements Response.Listener {

    public final SplashActivity activity;

    public AdsResponseListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object jsonResponse) {
        // The cast assumes the request delivers its body as a String.
        String response = (String) jsonResponse;
        try {
            JSONObject object = new JSONObject(response);
            JSONArray jsonArray = object.getJSONArray("result");
            // Each element overwrites the same static ids, so with several entries the last one
            // wins, and initialize runs once per entry.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                AdManager.bannerAdId = jsonObject1.getString("admob_banner");
                AdManager.interstitialAdUnitId = jsonObject1.getString("admob_ineterstitial");
                AdManager.nativeAdUnitId = jsonObject1.getString("admob_native");
                jsonObject1.getString("fb_interstitial");
                jsonObject1.getString("fb_nativeBanner");
                jsonObject1.getString("fb_native");
                MobileAds.getInstance().initialize(activity, AdManager.appId, null);
                Boolean.parseBoolean(jsonObject1.getString("ads"));
            }
            // Posting instead of calling makes showInterstitial run after this callback returns;
            // any JSONException above, such as a missing key, skips the post.
            new Handler().postDelayed(new DelayedStartRunnable(this), 0);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
