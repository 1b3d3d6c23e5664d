package ui.listeners;

import android.app.Activity;
import android.content.Intent;

import adevents.AdCallback;

import adutil.AdManager;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.MainActivity;
import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.SplashActivity;

public class SplashAdListener extends AdCallback {

    public final SplashActivity activity;

    public SplashAdListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdReady() {
        // Shows the interstitial only once it has loaded. Otherwise this call does nothing.
        if (AdManager.interstitialAd.isLoaded()) {
            AdManager.interstitialAd.show();
        }
    }

    /**
     * Closing and failure both open MainActivity and drop the splash screen, so the user moves on
     * either way.
     */
    @Override
    public void onAdClosed() {
        // The onAdClosed method is called when the ad is closed.
        // We start the MainActivity and finish the SplashActivity.
        Activity current = activity;
        current.startActivity(new Intent(current, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onAdFailed(int errorCode) {
        // The onAdFailed method is called when the ad fails to load.
        // We start the MainActivity and finish the SplashActivity.
        Activity current = activity;
        current.startActivity(new Intent(current, MainActivity.class));
        activity.finish();
    }
}
