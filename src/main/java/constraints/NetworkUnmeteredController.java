/*
 * Matches work that asks for an unmetered network and reports it met only while the device is
 * connected to one.
 */
package constraints;

import android.content.Context;

import work.NetworkType;

import workconstraints.ConstraintsState;

import trackers.ConstraintTrackers;

import model.WorkSpec;

import taskexecutor.ConfigurationSource;

/**
 * An inverse {@link ConstraintController} for tracking metered {@link NetworkType} networks.
 */
public class NetworkUnmeteredController extends ConstraintController<ConstraintsState> {

    public NetworkUnmeteredController(Context context,
            ConfigurationSource taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean isWorkSpecConstrained(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.UNMETERED;
    }

    @Override
    public boolean isValueConstrained(ConstraintsState value) {
        // There is no API level check here; connected but metered gives true, so the work waits.
        return !value.isConnected || !value.isUnmetered();
    }
}
