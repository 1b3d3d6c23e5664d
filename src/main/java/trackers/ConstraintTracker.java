package trackers;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import workconstraints.ConstraintsCallback;

/**
 * Follows one piece of system state for its listeners. It observes the system only while it has
 * listeners, and tells each new listener the current value at once.
 * @param <T> the tracked value
 */
public abstract class ConstraintTracker<T> {

    protected final Context appContext;
    private final Set<ConstraintsCallback<T>> listeners = new LinkedHashSet<>();
    private T currentState;

    protected ConstraintTracker(Context context) {
        appContext = context.getApplicationContext();
    }

    public synchronized void startTracking(ConstraintsCallback<T> listener) {
        if (!listeners.add(listener)) {
            return;
        }
        if (listeners.size() == 1) {
            currentState = readState();
            startObserving();
        }
        listener.onConstraintChanged(currentState);
    }

    public synchronized void stopTracking(ConstraintsCallback<T> listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            stopObserving();
        }
    }

    /**
     * Stores a value the system reported and passes it to every listener.
     */
    protected synchronized void setState(T newState) {
        currentState = newState;
        for (ConstraintsCallback<T> listener : new ArrayList<>(listeners)) {
            listener.onConstraintChanged(newState);
        }
    }

    /**
     * @return the value as the system has it now; null when the system has not reported it yet.
     */
    protected abstract T readState();

    protected abstract void startObserving();

    protected abstract void stopObserving();
}
