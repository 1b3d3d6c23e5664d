package workconstraints;

/**
 * The state of the active network, as the network controllers read it.
 */
public class ConstraintsState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isNotRoaming;
    private final boolean metered;

    public ConstraintsState(boolean isConnected, boolean isValidated, boolean metered,
            boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.metered = metered;
        this.isNotRoaming = isNotRoaming;
    }

    public boolean isUnmetered() {
        return !metered;
    }
}
