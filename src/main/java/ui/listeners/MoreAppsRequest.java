package ui.listeners;

import java.util.LinkedHashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.ExitActivity;

/**
 * Volley string request for the more-apps list that sends one fixed form field with each request.
 */
public class MoreAppsRequest extends StringRequest {

    public MoreAppsRequest(final ExitActivity activity, int method, String url, Response.Listener<String> listener ,
                           Response.ErrorListener errorListener) {
        super(method, url, listener,
                errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        // Volley sends these params as a form-encoded body for POST or PUT requests; a GET request
        // does not use them.
        Map<String, String> params = new LinkedHashMap <>();
        params.put("data",  "StoryStudio");
        return params;
    }
}
