package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Tracks whether the device is charging: plugged into a power source, a full battery included.
 */
public class BatteryChargingTracker extends BroadcastReceiverConstraintTracker<Boolean> {

    public BatteryChargingTracker(Context context) {
        super(context);
    }

    @Override
    public IntentFilter getIntentFilter() {
        return new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    }

    @Override
    public Boolean stateOf(Intent intent) {
        if (intent == null) {
            return null;
        }
        return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }
}
