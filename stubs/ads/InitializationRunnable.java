// Stand-in for the ads SDK's initialization-complete task (the SDK is not served): it reports the
// settings manager's adapter list to the AdSettings stored there, if one was given.
package ads;

public final class InitializationRunnable implements Runnable {
    private final NoopMobileAdsSettings owner;

    public InitializationRunnable(NoopMobileAdsSettings owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.settings != null) {
            owner.settings.onInitializationCompleted(owner.getAdapterList());
        }
    }
}
