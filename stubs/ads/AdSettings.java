// Stand-in for the ads SDK's initialization callback held by the settings manager (the SDK is not
// served): it hears the adapters once initialization completes.
package ads;

import java.util.List;

public interface AdSettings {
    void onInitializationCompleted(List<AdapterInfo> adapters);
}
