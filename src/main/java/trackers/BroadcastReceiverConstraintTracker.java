package trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * A tracker whose value comes from system broadcasts: the last sticky one at start, then each
 * later one while it observes.
 */
public abstract class BroadcastReceiverConstraintTracker<T> extends ConstraintTracker<T> {

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setState(stateOf(intent));
        }
    };

    protected BroadcastReceiverConstraintTracker(Context context) {
        super(context);
    }

    public abstract IntentFilter getIntentFilter();

    /**
     * @param intent a broadcast of the filter's actions, or null when none was sent yet
     */
    public abstract T stateOf(Intent intent);

    @Override
    protected T readState() {
        // A null receiver only asks for the sticky broadcast; nothing is registered.
        return stateOf(appContext.registerReceiver(null, getIntentFilter()));
    }

    @Override
    protected void startObserving() {
        appContext.registerReceiver(receiver, getIntentFilter());
    }

    @Override
    protected void stopObserving() {
        appContext.unregisterReceiver(receiver);
    }
}
