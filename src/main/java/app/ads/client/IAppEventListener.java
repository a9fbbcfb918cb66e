/*
 * DESCRIPTOR is the interface token under which the stub registers itself.
 */
package app.ads.client;

import android.os.IInterface;

/**
 * Receives app events from an ad; crosses processes as a binder.
 */
public interface IAppEventListener extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAppEventListener";
}
