package trackers;

import android.content.Context;

import taskexecutor.ConfigurationSource;
import workconstraints.ConstraintsState;

/**
 * The trackers the constraint controllers share: one set for the application.
 */
public final class ConstraintTrackers {

    private static ConstraintTrackers instance;

    public final ConstraintTracker<Boolean> batteryChargingTracker;
    public final ConstraintTracker<Boolean> batteryNotLowTracker;
    public final ConstraintTracker<Boolean> storageNotLowTracker;
    public final ConstraintTracker<ConstraintsState> networkStateTracker;

    private ConstraintTrackers(Context appContext) {
        batteryChargingTracker = new BatteryChargingTracker(appContext);
        batteryNotLowTracker = new BatteryNotLowTracker(appContext);
        storageNotLowTracker = new StorageNotLowTracker(appContext);
        networkStateTracker = new NetworkStateTracker(appContext);
    }

    /**
     * The configuration source is not read: the trackers work on the main thread.
     */
    public static synchronized ConstraintTrackers getInstance(Context context,
            ConfigurationSource configurationSource) {
        if (instance == null) {
            instance = new ConstraintTrackers(context.getApplicationContext());
        }
        return instance;
    }
}
