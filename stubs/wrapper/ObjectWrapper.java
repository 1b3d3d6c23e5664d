// Stand-in for Play services' object wrapper (Play services are not served): an IInterface that
// carries one binder across a transaction.
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

public final class ObjectWrapper implements IInterface {
    private final IBinder binder;

    public ObjectWrapper(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
