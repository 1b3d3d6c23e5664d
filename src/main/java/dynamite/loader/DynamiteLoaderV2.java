/*
 * Marker binder interface for the second loader version; it declares no methods.
 */
package dynamite.loader;

import android.os.IInterface;

public interface DynamiteLoaderV2 extends IInterface {
}
