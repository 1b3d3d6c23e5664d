// Stand-in for the ads SDK's settings manager interface (the SDK is not served): the calls
// NoopMobileAdsSettings answers.
package ads;

import java.util.List;

public abstract class MobileAdsSettings {
    public abstract boolean isEnabled();

    public abstract String getVersionString();

    public abstract float getVolume();

    public abstract void setVolume(float volume);

    public abstract void setEventListener(AdsEventListener listener);

    public abstract void setConfiguration(AdsConfiguration configuration);

    public abstract void setSettings(AdSettings settings);

    public abstract void configure(AdapterInitializationListener listener, String appId);

    public abstract void prepare(String appId, AdapterInitializationListener listener);

    public abstract void setTestMode(boolean enable);

    public abstract void clear();

    public abstract void setAppId(String appId);

    public abstract void setPackageName(String pkg);

    public abstract void initialize();

    public abstract List<AdapterInfo> getAdapterList();
}
