/*
 * Marker binder interface for the module loader; it declares no methods of its own.
 */
package dynamite.loader;

import android.os.IInterface;

public interface DynamiteLoader extends IInterface {
}
