package ui.listeners;

public class DelayedStartRunnable implements Runnable {
    // Instance variable to hold a reference to the AdsResponseListener
    public final AdsResponseListener listener;

    // Constructor that initializes the listener instance variable with the provided AdsResponseListener instance
    public DelayedStartRunnable(final AdsResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Reaches the splash activity through the listener that posted this runnable.
     */
    @Override
    public void run() {
        // Call the showInterstitial method from SplashActivity instance
        listener.activity.showInterstitial();
    }
}
