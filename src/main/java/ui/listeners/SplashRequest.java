package ui.listeners;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.SplashActivity;

public class SplashRequest extends StringRequest {

    public final SplashActivity activity;

    public SplashRequest(final SplashActivity activity, int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, listener,
                errorListener);
        this.activity = activity;
    }

    /**
     * Posts the app's own package name as the single parameter, app_package. The activity is kept
     * only for this lookup.
     */
    @Override
    public Map<String, String> getParams() {
        // Create a new HashMap object to hold the request parameters
        Map<String, String> params = new HashMap<>();

        // Add the package name of the app as a parameter
        params.put("app_package", activity.getPackageName());

        // Return the parameters map
        return params;
    }
}
