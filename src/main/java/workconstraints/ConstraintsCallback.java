package workconstraints;

/**
 * Told by a tracker each time the tracked value changes, and once when it starts listening.
 * @param <T> the tracked value
 */
public interface ConstraintsCallback<T> {
    void onConstraintChanged(T newValue);
}
