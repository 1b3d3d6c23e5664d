/*
 * Gives listeners a ConstraintsState of connected, validated, metered and not-roaming for the
 * active network. Every callback or broadcast, whatever it carries, triggers a full readState and
 * setState, so the reported state comes from ConnectivityManager at that moment. ConstraintTracker
 * calls startObserving when the first listener arrives and stopObserving after the last one
 * leaves.
 */
package trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import workconstraints.ConstraintsState;

/**
 * Tracks the active network. From API 24 it hears the default network's callbacks; before that,
 * the connectivity broadcast. Each time it reads the state afresh from ConnectivityManager.
 */
public class NetworkStateTracker extends ConstraintTracker<ConstraintsState> {

    private final ConnectivityManager connectivityManager;

    /**
     * Callbacks for the default network. onCapabilitiesChanged covers changes in validation and
     * roaming, onLost covers the drop, and their arguments are not used.
     */
    private final ConnectivityManager.NetworkCallback networkCallback =
            new ConnectivityManager.NetworkCallback() {
                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                    setState(readState());
                }

                @Override
                public void onLost(Network network) {
                    setState(readState());
                }
            };

    /**
     * Registered only below API 24, for the connectivity broadcast.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setState(readState());
        }
    };

    public NetworkStateTracker(Context context) {
        super(context);
        connectivityManager =
                (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Validated needs API 23 and the roaming capability API 28; before 28 roaming comes from the
     * network info.
     */
    @Override
    protected ConstraintsState readState() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        NetworkCapabilities capabilities = null;
        if (Build.VERSION.SDK_INT >= 23) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                capabilities = connectivityManager.getNetworkCapabilities(network);
            }
        }
        // Example: on API 30 with Wi-Fi up but not yet validated, connected is true and validated
        // is false.
        boolean connected = info != null && info.isConnected();
        // Below API 23 capabilities stay null, so validated is always false there.
        boolean validated = capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        boolean notRoaming;
        if (Build.VERSION.SDK_INT >= 28) {
            notRoaming = capabilities != null
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        } else {
            // Before API 28 with no active network info, notRoaming comes out false.
            notRoaming = info != null && !info.isRoaming();
        }
        // Metered comes straight from the manager, not from the capabilities.
        return new ConstraintsState(connected, validated,
                connectivityManager.isActiveNetworkMetered(), notRoaming);
    }

    @Override
    protected void startObserving() {
        if (Build.VERSION.SDK_INT >= 24) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            appContext.registerReceiver(receiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    protected void stopObserving() {
        // This takes the same branch that startObserving took, since SDK_INT is fixed for the
        // device.
        if (Build.VERSION.SDK_INT >= 24) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } else {
            appContext.unregisterReceiver(receiver);
        }
    }
}
