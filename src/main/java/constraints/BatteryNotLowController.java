/*
 * Links work that needs a battery that is not low to the shared tracker, where a false reading
 * means the constraint is unmet.
 */
package constraints;

import android.content.Context;

import trackers.ConstraintTrackers;

import model.WorkSpec;

import taskexecutor.ConfigurationSource;

/**
 * A {@link ConstraintController} for tracking whether the battery is low-power or not.
 */

public class BatteryNotLowController extends ConstraintController<Boolean> {

    public BatteryNotLowController(Context context, ConfigurationSource taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).batteryNotLowTracker);
    }

    @Override
    public boolean isWorkSpecConstrained(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow;
    }

    @Override
    public boolean isValueConstrained(Boolean value) {
        // Null readings are filtered out by updateCallback before this runs; true means the
        // battery is not low, so the constraint is met.
        return !value;
    }
}
