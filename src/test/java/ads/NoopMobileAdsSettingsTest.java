/*
 * Checks that ad initialization with an empty app id logs one warning at once, but reports its
 * adapters, as an empty list, only after the main looper runs.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NoopMobileAdsSettingsTest {

    @Test
    public void initializeWarnsThenReportsNoAdaptersOnTheMainLooper() {
        List<List<AdapterInfo>> reports = new ArrayList<>();
        MobileAds.getInstance().initialize(RuntimeEnvironment.getApplication(), "", reports::add);
        assertEquals(1, ShadowLog.getLogsForTag(AdsLog.TAG).size());
        assertEquals(List.of(), reports);
        // Idling the looper delivers that report exactly once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(List.of()), reports);
    }
}
