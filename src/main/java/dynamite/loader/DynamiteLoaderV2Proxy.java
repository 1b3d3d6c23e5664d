/*
 * Binder proxy bound to the V2 loader descriptor. It adds no calls beyond those RemoteBase
 * provides.
 */
package dynamite.loader;

import android.os.IBinder;

import binder.RemoteBase;

public final class DynamiteLoaderV2Proxy extends RemoteBase implements DynamiteLoaderV2 {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }
}
