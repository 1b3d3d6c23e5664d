/*
 * Dexter callback for the splash screen's permission request. Once permission is granted, it
 * fetches the ad config when a network is available, or goes straight to the main screen when
 * offline.
 */
package ui.listeners;

import android.content.Intent;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import adutil.AdManager;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.MainActivity;
import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.SplashActivity;

public class SplashPermissionListener implements PermissionListener {

    public final SplashActivity activity;

    public SplashPermissionListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        // When offline, the ad request is skipped and the main screen replaces the splash screen
        // right away.
        if (AdManager.isNetworkAvailable(activity)) {
            // Launching the ad request if network is available
            SplashActivity.startAdsRequest(activity);
        } else {
            // Start MainActivity if network is not available
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            // Finish the SplashActivity
            activity.finish();
        }
    }

    /**
     * A denial triggers nothing, so the splash activity stays open with no further step.
     */
    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
    }

    /**
     * Continuing the token lets Dexter go on to the system prompt without a custom rationale
     * first.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // Continue the permission request
        permissionToken.continuePermissionRequest();
    }
}
