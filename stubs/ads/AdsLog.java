// Stand-in for the ads SDK's logger (the SDK is not served): warnings go to the log under "Ads".
package ads;

import android.util.Log;

public final class AdsLog {
    public static final AdsLog LOGGER = new AdsLog();
    static final String TAG = "Ads";

    public void warn(String message) {
        Log.w(TAG, message);
    }
}
