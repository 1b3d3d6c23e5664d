// Stand-in for the ads SDK's thread helpers (the SDK is not served): a handler on the main looper.
package ads;

import android.os.Handler;
import android.os.Looper;

public final class AdsThreads {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdsThreads() {
    }
}
