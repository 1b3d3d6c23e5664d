// Stand-in for Play services' parcel writing helper (Play services are not served).
package binder;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelWriter {

    private ParcelWriter() {
    }

    /**
     * Writes the wrapper's binder, or a null binder for a null wrapper.
     */
    public static void writeWrapper(Parcel parcel, IInterface wrapper) {
        parcel.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
    }
}
