/*
 * Matches work that asks for a non-roaming network and reports it met while the device is
 * connected and not roaming.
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
 * A {@link ConstraintController} for tracking when the User is on a roaming network i.e not close
 * to Home.
 */
public class NetworkNotRoamingController extends ConstraintController<ConstraintsState> {

    /**
     * Tag for the warning logged on releases older than API 24.
     */
    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context,
            ConfigurationSource taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean isWorkSpecConstrained(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isValueConstrained(ConstraintsState state) {
        // Below API 24 roaming is not checked: a warning is logged on each evaluation and any
        // connection counts as met.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get()
                    .warning(TAG, "Not-roaming network constraint is not supported before API 24, "
                            + "only checking for connected state.");
            return !state.isConnected;
        }
        // Connected while roaming gives true, which keeps the work waiting; being disconnected
        // gives true in every case.
        return !state.isConnected || !state.isNotRoaming;
    }
}
