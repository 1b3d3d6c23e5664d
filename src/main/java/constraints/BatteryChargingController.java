/*
 * Links work that needs a charging device to the shared charging tracker, where a false reading
 * means the constraint is unmet.
 */
package constraints;

import android.content.Context;

import trackers.ConstraintTrackers;

import model.WorkSpec;

import taskexecutor.ConfigurationSource;

/**
 * A {@link ConstraintController} for tracking when battery charging starts or stops.
 */
public class BatteryChargingController extends ConstraintController<Boolean> {

    public BatteryChargingController(Context context,
            ConfigurationSource taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).batteryChargingTracker);
    }

    @Override
    public boolean isWorkSpecConstrained(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging;
    }

    @Override
    public boolean isValueConstrained(Boolean value) {
        // The base class's updateCallback skips null before calling this; true means charging, so
        // false is returned and the constraint counts as met.
        return !value;
    }
}
