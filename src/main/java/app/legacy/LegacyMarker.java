package app.legacy;

/**
 * Deprecated interface with no methods; implementing it adds no obligations.
 */
@Deprecated
public interface LegacyMarker {
    // no methods
}
