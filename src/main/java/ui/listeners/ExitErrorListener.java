/*
 * Volley error listener for the exit screen that drops every failure without logging or showing
 * it.
 */
package ui.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.ExitActivity;

public class ExitErrorListener implements Response.ErrorListener {

    public ExitErrorListener(final ExitActivity activity) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors are ignored
    }
}
