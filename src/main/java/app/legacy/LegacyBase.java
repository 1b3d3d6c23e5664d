package app.legacy;

/**
 * Marked deprecated; the constructor and noOp do nothing, so subclasses inherit no behaviour.
 */
@Deprecated
public class LegacyBase {

    public LegacyBase() {
        // intentionally empty
    }

    public void noOp() {
        // intentionally empty
    }
}
