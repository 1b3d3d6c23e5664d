// Stand-in for the ads SDK's initialization-complete listener (the SDK is not served).
package ads;

import java.util.List;

public interface AdapterInitializationListener {
    void onInitializationComplete(List<AdapterInfo> adapters);
}
