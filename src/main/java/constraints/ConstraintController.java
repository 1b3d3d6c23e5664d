/*
 * Tracks one device condition for a set of work items. replace picks the items that need the
 * condition and starts or stops the shared tracker. The tracker pushes readings through
 * onConstraintChanged. Both paths end in updateCallback, which reports met or not met for the
 * whole id list.
 */
package constraints;

import java.util.ArrayList;
import java.util.List;

import workconstraints.ConstraintsCallback;
import workconstraints.WorkConstraintsCallback;
import trackers.ConstraintTracker;
import model.WorkSpec;

/**
 * Base class for tracking when a constraint has been met.
 * @param <T> constraint value
 */
public abstract class ConstraintController<T> implements ConstraintsCallback<T> {

    /**
     * Last reading from the tracker; it is null until the first one arrives, and null counts as
     * not met.
     */
    public T currentValue;
    public ConstraintListener callback ;
    public final List<String> matchingWorkSpecIds = new ArrayList<>();
    public ConstraintTracker<T> tracker;

    public ConstraintController(final ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /**
     * Reports nothing when no ids match or no listener is set; the listener must be a
     * WorkConstraintsCallback or the cast throws.
     */
    public final void updateCallback() {
        if (  !matchingWorkSpecIds.isEmpty() && (callback !=null) )
        {
            if ((currentValue != null) && !isValueConstrained(currentValue)) {
                ((WorkConstraintsCallback) callback).onConstraintMet(matchingWorkSpecIds);
            } else {
                ((WorkConstraintsCallback) callback).onConstraintNotMet(matchingWorkSpecIds);
            }
        }
    }

    /**
     * Rebuilds the id list from scratch, so earlier ids are dropped; tracking stops when nothing
     * matches.
     */
    public void replace(final List<WorkSpec> workSpecs) {
        matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (isWorkSpecConstrained(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.stopTracking(this);
        } else {
            tracker.startTracking(this);
        }
        updateCallback();
    }

    /**
     * The tracker's new value: stored, then reported for the matching ids.
     */
    @Override
    public void onConstraintChanged(T newValue) {
        currentValue = newValue;
        updateCallback();
    }

    /**
     * @return true if the constraint this controller tracks is broken.
     */
    public abstract boolean isValueConstrained(T value);

    public abstract boolean isWorkSpecConstrained(WorkSpec workSpec);

    public interface ConstraintListener {

    }
}
