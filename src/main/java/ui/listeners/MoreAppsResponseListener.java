package ui.listeners;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.filebrowser.CardAdapter;

import adutil.LinkItem;

import com.android.volley.Response;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.ExitActivity;

/**
 * Fills the exit screen's recommendation list from the "moreapp" array of the response.
 */
public class MoreAppsResponseListener implements Response.Listener {

    public final ExitActivity activity;

    public MoreAppsResponseListener(final ExitActivity activity) {
        this.activity = activity;
    }

    /**
     * The response must be a String. Any other type throws ClassCastException before the list is
     * reset.
     */
    @Override
    public void onResponse(Object jsonResponse) {
        // Parse the JSON response
        String response = (String) jsonResponse;
        // The list is replaced before parsing. A malformed response therefore leaves it empty or
        // partly filled, and the adapter is not set.
        activity.arrayList = new ArrayList<>();

        try {
            // Create a JSONObject from the response string
            JSONObject jsonObject = new JSONObject(response);
            // Get the JSON array containing app recommendations
            JSONArray jsonAppArray = jsonObject.getJSONArray("moreapp");

            // Iterate over the JSON array of app objects
            for (int i = 0; i < jsonAppArray.length(); i++) {
                // Get the app object at the current index
                JSONObject appObject = jsonAppArray.getJSONObject(i);

                // Extract app details from the JSON object
                String appName = appObject.getString("appname");
                // getString throws when a field is missing, which aborts the whole loop, not just
                // this entry.
                String appImage = appObject.getString("appimage");
                String appLink = appObject.getString("applink");

                // Create a new LinkItem and add it to the list
                activity.arrayList.add(new LinkItem(appName, appImage, appLink));
            }

            // Create the adapter for the collected items
            ExitActivity.setCardAdapter(activity, new CardAdapter(activity.arrayList, activity));

            // Attach the adapter to the list view
            ExitActivity.getRecyclerView(activity).setAdapter(ExitActivity.getCardAdapter(activity));

        } catch (JSONException exception) {
            // Print the stack trace if there is a JSONException
            exception.printStackTrace();
        }
    }
}
