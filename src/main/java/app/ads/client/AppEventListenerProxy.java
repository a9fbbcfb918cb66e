/*
 * Wraps a binder that belongs to another process. asBinder returns that same binder, so handing
 * the proxy on passes along the original remote object.
 */
package app.ads.client;

import android.os.IBinder;

/**
 * The remote side of IAppEventListener, reached through its binder.
 */
public final class AppEventListenerProxy implements IAppEventListener {
    public final IBinder remote;

    public AppEventListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
