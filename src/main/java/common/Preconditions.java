package common;

import android.content.Context;
import android.util.Log;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The app's Volley queue, a null check and log helpers. The system property {@code app.server}
 * (e.g. http://127.0.0.1:8080), when set, replaces the scheme and host of every request URL, so the
 * app talks to a local server; without it URLs stay as written.
 */
public final class Preconditions {
    private static final String TAG = "Preconditions";
    private static RequestQueue requestQueue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext(),
                    (BaseHttpStack) new HurlStack(Preconditions::rewriteUrl));
        }
        return requestQueue;
    }

    static String rewriteUrl(String url) {
        String server = System.getProperty("app.server");
        int hostStart = url.indexOf("://");
        if (server == null || server.isEmpty() || hostStart < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart + 3);
        return server + (pathStart < 0 ? "" : url.substring(pathStart));
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void logWarning(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void logError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
