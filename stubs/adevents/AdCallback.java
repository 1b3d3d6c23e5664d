// Stand-in for the ads SDK's ad listener (the SDK is not served); every callback is empty by default.
package adevents;

public abstract class AdCallback {
    public void onAdReady() {
    }

    public void onAdClosed() {
    }

    public void onAdFailed(int errorCode) {
    }
}
