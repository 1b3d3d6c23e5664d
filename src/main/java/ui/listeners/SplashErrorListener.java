package ui.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.SplashActivity;

public class SplashErrorListener implements Response.ErrorListener {

    // The constructor for this class takes a SplashActivity and doesn't do anything else
    public SplashErrorListener(final SplashActivity activity) {
        // Nothing to do here
    }

    /**
     * A failed ads request is ignored, so nothing here moves the splash screen on to MainActivity.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing to do here
    }
}
