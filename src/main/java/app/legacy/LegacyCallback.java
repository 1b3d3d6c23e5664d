/*
 * Empty deprecated interface; it declares no methods for implementers to provide.
 */
package app.legacy;

@Deprecated
public interface LegacyCallback {
}
