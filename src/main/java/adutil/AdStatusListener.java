package adutil;

import adevents.AdCallback;
import android.util.Log;

/** Logs an ad that failed to load; the other callbacks do nothing. */
public class AdStatusListener extends AdCallback {
    @Override
    public void onAdFailed(int errorCode) {
        Log.w("AdStatusListener", "Ad failed to load: " + errorCode);
    }
}
