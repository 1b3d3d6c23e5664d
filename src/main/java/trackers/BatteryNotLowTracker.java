package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Tracks whether the battery is not low. As the system counts it, the battery is not low while
 * the device is plugged in or its charge is above 15 percent.
 */
public class BatteryNotLowTracker extends BroadcastReceiverConstraintTracker<Boolean> {

    static final float BATTERY_LOW_THRESHOLD = 0.15f;

    public BatteryNotLowTracker(Context context) {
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
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return plugged != 0 || (float) level / scale > BATTERY_LOW_THRESHOLD;
    }
}
