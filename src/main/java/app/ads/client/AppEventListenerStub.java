/*
 * Implements the listener in this process. The constructor registers the object under the
 * interface's descriptor, and asBinder returns the object itself.
 */
package app.ads.client;

import android.os.Binder;
import android.os.IBinder;

/**
 * The local side of IAppEventListener: found again through queryLocalInterface.
 */
public abstract class AppEventListenerStub extends Binder implements IAppEventListener {
    public static int stubId;

    public AppEventListenerStub() {
        // attachInterface makes queryLocalInterface(DESCRIPTOR) return this object, so a caller in
        // the same process gets it directly.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
