package taskexecutor;

/**
 * Handed to the trackers by the controllers. The trackers do their work on the main thread, where
 * the system delivers their broadcasts and network callbacks, so nothing is read from it.
 */
public class ConfigurationSource {
}
