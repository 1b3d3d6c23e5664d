/*
 * Matches work that asks for a metered network and treats it as met only while the device is
 * connected to one.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import work.Logger;
import work.NetworkType;

import workconstraints.ConstraintsState;

import trackers.ConstraintTrackers;

import model.WorkSpec;

import taskexecutor.ConfigurationSource;

/**
 * A {@link ConstraintController} for tracking {@link NetworkType#METERED} networks.
 */
public class NetworkMeteredController extends ConstraintController<ConstraintsState> {

    /**
     * Tag for the warning logged on releases older than API 26.
     */
    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context,
            ConfigurationSource taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean isWorkSpecConstrained(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public boolean isValueConstrained(ConstraintsState state) {
        // Before API 26 this warns on every evaluation and accepts any connection, metered or not.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get()
                    .warning(TAG,
                            "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !state.isConnected;
        }
        // Connected and unmetered gives true, which is unmet; connected and metered gives false,
        // so the work may run.
        return !state.isConnected || state.isUnmetered();
    }
}
