// Stand-in for the ads SDK's entry point (the SDK is not served). Its settings manager can't be
// created here, so initialization runs through the project's NoopMobileAdsSettings, as the SDK
// does when that happens.
package ads;

import android.content.Context;

public final class MobileAds {
    private static final MobileAds INSTANCE = new MobileAds();

    private MobileAds() {
    }

    public static MobileAds getInstance() {
        return INSTANCE;
    }

    /**
     * The listener (may be null) hears, once the main looper runs, that no adapter was started.
     */
    public void initialize(Context context, String appId, AdapterInitializationListener listener) {
        NoopMobileAdsSettings settings = new NoopMobileAdsSettings();
        if (listener != null) {
            settings.setSettings(listener::onInitializationComplete);
        }
        settings.initialize();
    }
}
