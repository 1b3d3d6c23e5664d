package helper;

import android.os.IBinder;
import android.os.Parcel;

import wrapper.ObjectWrapper;

/**
 * Small helpers for building log and link text, and for reading binder replies.
 */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static StringBuilder start(String s) {
        return new StringBuilder(s);
    }

    /**
     * Reads the strong binder a reply carries and recycles the reply. A null binder gives null.
     */
    public static ObjectWrapper readWrapper(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : new ObjectWrapper(binder);
    }
}
