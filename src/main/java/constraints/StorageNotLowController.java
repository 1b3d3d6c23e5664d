/*
 * Links work that needs storage that is not low to the shared tracker, where a false reading means
 * unmet.
 */
package constraints;

import android.content.Context;

import trackers.ConstraintTrackers;

import model.WorkSpec;

import taskexecutor.ConfigurationSource;

/**
 * A {@link ConstraintController} for tracking storage not low constraints.
 */
public class StorageNotLowController extends ConstraintController<Boolean> {

    public StorageNotLowController(Context context, ConfigurationSource taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).storageNotLowTracker);
    }

    @Override
    public boolean isWorkSpecConstrained(WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow;
    }

    @Override
    public boolean isValueConstrained(Boolean value) {
        // Null readings never reach this method because updateCallback checks for null first; true
        // means storage is fine.
        return !value;
    }
}
