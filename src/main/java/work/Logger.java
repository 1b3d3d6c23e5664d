package work;

import android.util.Log;

/**
 * Log output of the constraint controllers, under tags that share one prefix.
 */
public final class Logger {

    private static final String TAG_PREFIX = "WM-";
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public static String tagWithPrefix(String tag) {
        return TAG_PREFIX + tag;
    }

    public void warning(String tag, String message) {
        Log.w(tag, message);
    }
}
