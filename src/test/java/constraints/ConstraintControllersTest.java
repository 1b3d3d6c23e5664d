/*
 * Drives the battery, storage and network constraint controllers with Robolectric broadcasts and
 * connectivity shadows, and checks the verdicts they send for each work spec. Each test attaches
 * controllers to a list of specs through one recording callback, changes the device state, and
 * compares the map of last verdicts by spec id. Replacing a controller's specs with ones that need
 * nothing must also leave no receiver or network callback registered.
 */
package constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import model.Constraints;
import model.WorkSpec;
import taskexecutor.ConfigurationSource;
import work.NetworkType;
import workconstraints.WorkConstraintsCallback;

@RunWith(RobolectricTestRunner.class)
public class ConstraintControllersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Keeps only the latest verdict per spec id; an id never reported stays absent, which is how
     * the asserts show that the spec needing nothing gets no verdict.
     */
    private final Map<String, Boolean> verdicts = new HashMap<>();
    private final WorkConstraintsCallback callback = new WorkConstraintsCallback() {
        public void onConstraintMet(List<String> ids) { ids.forEach(id -> verdicts.put(id, true)); }
        public void onConstraintNotMet(List<String> ids) { ids.forEach(id -> verdicts.put(id, false)); }
    };
    /**
     * A spec with default constraints, mixed into each list to show that controllers skip specs
     * that don't need their constraint.
     */
    private final WorkSpec none = spec("none", c -> { });

    @Before
    public void freshTrackers() {
        // the trackers are built once per process; each test has its own application
        ReflectionHelpers.setStaticField(trackers.ConstraintTrackers.class, "instance", null);
    }

    private static WorkSpec spec(String id, Consumer<Constraints> needs) {
        Constraints constraints = new Constraints();
        needs.accept(constraints);
        return new WorkSpec(id, constraints);
    }

    /**
     * The callback is set before replace because replace already produces verdicts: the asserts
     * right after attaching see them without idling the looper.
     */
    private <T> ConstraintController<T> attach(ConstraintController<T> controller, List<WorkSpec> specs) {
        controller.callback = callback;
        controller.replace(specs);
        return controller;
    }

    /**
     * A sticky broadcast stays with the system, so a receiver registered later still gets it;
     * idling the main looper delivers it to receivers already registered.
     */
    private void broadcast(Intent intent, boolean sticky) {
        if (sticky) app.sendStickyBroadcast(intent); else app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With scale 100 the level reads as a percent, and plugged 0 means not plugged in.
     */
    private static Intent battery(int plugged, int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    @Test
    public void batteryAndStorageControllersFollowTheBroadcasts() {
        // Both states are sticky and sent before any controller exists, so the trackers read them
        // when they start listening.
        broadcast(battery(0, 10), true);
        broadcast(new Intent(Intent.ACTION_DEVICE_STORAGE_LOW), true);
        List<WorkSpec> specs = List.of(spec("charge", c -> c.requiresCharging = true),
                spec("battery", c -> c.requiresBatteryNotLow = true),
                spec("storage", c -> c.requiresStorageNotLow = true), none);
        ConfigurationSource source = new ConfigurationSource();
        List<ConstraintController<Boolean>> controllers = List.of(
                attach(new BatteryChargingController(app, source), specs),
                attach(new BatteryNotLowController(app, source), specs),
                attach(new StorageNotLowController(app, source), specs));
        // Level 10 of 100 while unplugged fails both battery constraints, and the sticky
        // storage-low intent makes StorageNotLowTracker.stateOf return false.
        assertEquals(Map.of("charge", false, "battery", false, "storage", false), verdicts);

        // Plugged in at the same level 10, the battery spec now passes as well as the charging
        // one.
        broadcast(battery(BatteryManager.BATTERY_PLUGGED_AC, 10), true);
        assertEquals(Map.of("charge", true, "battery", true, "storage", false), verdicts);
        broadcast(battery(0, 80), true);
        // Storage ok goes out as an ordinary broadcast, yet the registered receiver still flips
        // storage to met; 80 percent unplugged keeps battery met and charging unmet.
        broadcast(new Intent(Intent.ACTION_DEVICE_STORAGE_OK), false);
        assertEquals(Map.of("charge", false, "battery", true, "storage", true), verdicts);

        // Every remaining spec needs nothing, so each controller must unregister its receiver.
        controllers.forEach(controller -> controller.replace(List.of(none)));
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
        // A later level 5 broadcast then reaches no controller and leaves every verdict as it was.
        broadcast(battery(0, 5), true);
        assertEquals(Map.of("charge", false, "battery", true, "storage", true), verdicts);
    }

    @Test
    public void networkControllersFollowTheActiveNetwork() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = shadowOf(manager);
        // One capabilities object, validated and not roaming, is set for every network the shadow
        // knows, and later passed straight to the callbacks.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        for (Network network : manager.getAllNetworks()) shadow.setNetworkCapabilities(network, capabilities);
        shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        List<WorkSpec> specs = List.of(spec("connected", c -> c.requiredNetworkType = NetworkType.CONNECTED),
                spec("metered", c -> c.requiredNetworkType = NetworkType.METERED),
                spec("notRoaming", c -> c.requiredNetworkType = NetworkType.NOT_ROAMING),
                spec("unmetered", c -> c.requiredNetworkType = NetworkType.UNMETERED), none);
        ConfigurationSource source = new ConfigurationSource();
        List<ConstraintController<?>> controllers = List.of(
                attach(new NetworkConnectedController(app, source), specs),
                attach(new NetworkMeteredController(app, source), specs),
                attach(new NetworkNotRoamingController(app, source), specs),
                attach(new NetworkUnmeteredController(app, source), specs));
        // On Wi-Fi the metered spec fails and the unmetered one passes; connected and not-roaming
        // pass from the capabilities above.
        assertEquals(Map.of("connected", true, "metered", false, "notRoaming", true, "unmetered", true), verdicts);
        // The four controllers share one registered network callback rather than one each.
        assertEquals(1, shadow.getNetworkCallbacks().size());

        // Switching the active info to mobile and reporting a capability change flips metered to
        // met and unmetered to unmet.
        shadow.setActiveNetworkInfo(manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
        shadow.getNetworkCallbacks().forEach(c -> c.onCapabilitiesChanged(manager.getActiveNetwork(), capabilities));
        assertEquals(Map.of("connected", true, "metered", true, "notRoaming", true, "unmetered", false), verdicts);
        // Dropping NOT_ROAMING from the capabilities then fails the not-roaming spec.
        shadowOf(capabilities).removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        shadow.getNetworkCallbacks().forEach(c -> c.onCapabilitiesChanged(manager.getActiveNetwork(), capabilities));
        assertEquals(false, verdicts.get("notRoaming"));
        // With no active network and onLost sent for the last one, every network spec fails,
        // metered and unmetered included.
        Network lost = manager.getActiveNetwork();
        shadow.setActiveNetworkInfo(null);
        shadow.getNetworkCallbacks().forEach(c -> c.onLost(lost));
        assertEquals(Map.of("connected", false, "metered", false, "notRoaming", false, "unmetered", false), verdicts);

        // An empty spec list removes the shared network callback as well.
        controllers.forEach(controller -> controller.replace(List.of()));
        assertTrue(shadow.getNetworkCallbacks().isEmpty());
    }

    @Test
    public void valuesBeforeAnyBroadcast() {
        // No battery broadcast yet: charging is unknown, so not met. No storage low: not low.
        attach(new BatteryChargingController(app, null), List.of(spec("charge", c -> c.requiresCharging = true)));
        attach(new StorageNotLowController(app, null), List.of(spec("storage", c -> c.requiresStorageNotLow = true)));
        // This fresh application has no sticky battery intent, so charging is unmet;
        // StorageNotLowTracker.stateOf returns true for a null intent, so storage passes.
        assertEquals(Map.of("charge", false, "storage", true), verdicts);
    }
}
