package ui.listeners;

import http.JsonRequestHelper;
import http.VolleyError;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.ExitActivity;

public class ExitErrorListener implements JsonRequestHelper.ErrorListener {

    /**
     * The activity is not stored. A failed request leaves the recommendation list as it was.
     */
    public ExitErrorListener(final ExitActivity activity) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors are ignored
    }
}
