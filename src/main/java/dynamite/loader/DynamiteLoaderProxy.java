/*
 * Client-side binder proxy for a remote module loader. Both calls build a parcel from RemoteBase,
 * write a wrapper, then a string, then an int, send it as a transaction, and turn the reply back
 * into a wrapper through MessageBuilder.readWrapper.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelWriter;
import binder.RemoteBase;

import helper.MessageBuilder;

import wrapper.ObjectWrapper;

public final class DynamiteLoaderProxy extends RemoteBase implements DynamiteLoader {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final ObjectWrapper createModule(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.writeWrapper(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        // Sent as transaction code 2. The remote side must read the fields in the order they were
        // written: wrapper, string, int.
        return MessageBuilder.readWrapper(transact(2, obtainParcel));
    }

    public final ObjectWrapper createModuleV2(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.writeWrapper(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        // Same payload as createModule, but sent as code 4, so only the remote entry point
        // differs.
        return MessageBuilder.readWrapper(transact(4, obtainParcel));
    }
}
