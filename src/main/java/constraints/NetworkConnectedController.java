/*
 * Treats work that needs any connection as met while the shared network tracker reports a usable
 * network.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import work.NetworkType;

import workconstraints.ConstraintsState;

import trackers.ConstraintTrackers;

import model.WorkSpec;

import taskexecutor.ConfigurationSource;

/**
 * A {@link ConstraintController} for tracking {@link NetworkType#CONNECTED} networks.
 */

public class NetworkConnectedController extends ConstraintController<ConstraintsState> {

    public NetworkConnectedController(Context context,
            ConfigurationSource taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean isWorkSpecConstrained(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public boolean isValueConstrained(ConstraintsState value) {
        // From API 26 the network must also be validated, so a connected but unvalidated network
        // stays unmet; older releases check the connection only.
        if (Build.VERSION.SDK_INT >= 26) {
            return !value.isConnected || !value.isValidated;
        } else {
            return !value.isConnected;
        }
    }
}
