/*
 * Answers every settings query with a fixed value: disabled, empty version, full volume, no
 * adapters. Only setSettings keeps state, and initialize warns, then posts an
 * InitializationRunnable to the main handler.
 */
package ads;

import java.util.Collections;
import java.util.List;

// Fallback used when the real settings manager could not be created; almost every call is ignored.
public final class NoopMobileAdsSettings extends MobileAdsSettings {
  /**
   * Holds whatever setSettings last stored, null included; no code here reads it.
   */
  public AdSettings settings;

  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public String getVersionString() {
    return "";
  }

  @Override
  public float getVolume() {
    return 1f;
  }

  @Override
  public void setVolume(float volume) {
  }

  @Override
  public void setEventListener(AdsEventListener listener) {
  }

  @Override
  public void setConfiguration(AdsConfiguration configuration) {
  }

  @Override
  public void setSettings(AdSettings settings) {
    this.settings = settings;
  }

  @Override
  public void configure(final AdapterInitializationListener listener, final String appId) {
  }

  @Override
  public void prepare(final String appId, AdapterInitializationListener listener) {
  }

  @Override
  public void setTestMode(boolean enable) {
  }

  @Override
  public void clear() {
  }

  @Override
  public void setAppId(String appId) {
  }

  @Override
  public void setPackageName(String pkg) {
  }

  @Override
  public void initialize() {
    AdsLog.LOGGER.warn("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
    // Posting queues the runnable for a later main-thread turn, so initialize returns before it
    // runs.
    AdsThreads.mainHandler.post(new InitializationRunnable(this));
  }

  @Override
  public List<AdapterInfo> getAdapterList() {
    // Immutable, so callers cannot add to it.
    return Collections.emptyList();
  }
}
