package work;

/**
 * The kind of network a work spec needs. A spec that needs no network leaves its type null.
 */
public enum NetworkType {
    CONNECTED,
    METERED,
    NOT_ROAMING,
    UNMETERED
}
