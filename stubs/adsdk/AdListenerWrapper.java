// Stand-in for the ads SDK's ad listener wrapper (the SDK is not served): it holds the app's callback.
package adsdk;

import adevents.AdCallback;

public class AdListenerWrapper {
    public final AdCallback callback;

    public AdListenerWrapper(AdCallback callback) {
        this.callback = callback;
    }
}
