/*
 * Runnable that starts the splash activity's permission request when it runs, so the request can
 * be scheduled instead of made inline.
 */
package ui.listeners;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.SplashActivity;

public class SplashRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashRunnable(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.startPermissionRequest(activity);
    }
}
