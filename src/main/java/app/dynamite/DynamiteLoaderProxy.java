/*
 * Client-side binder proxy for the IDynamiteLoader interface, whose descriptor it hands to
 * RemoteProxyBase together with the binder. Every method follows one path: it obtains a parcel
 * from the base, writes its arguments in a fixed order, sends the parcel with transact under a
 * method-specific code, and turns the reply into an IObjectWrapper through WrapperHelper. The
 * write order and the codes must match what the remote side reads, since a parcel carries values
 * in sequence with no field names.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import a7.ParcelWriter;
import a7.RemoteProxyBase;
import c5.WrapperHelper;

public final class DynamiteLoaderProxy extends RemoteProxyBase {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final IObjectWrapper getModuleContext(IObjectWrapper wrappedContext, String moduleId, int minVersion) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeWrapper(data, wrappedContext);
        data.writeString(moduleId);
        data.writeInt(minVersion);
        return WrapperHelper.readWrapper(transact(data, 4));
    }

    public final IObjectWrapper loadModule(IObjectWrapper wrappedContext, String moduleId, int minVersion) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeWrapper(data, wrappedContext);
        data.writeString(moduleId);
        data.writeInt(minVersion);
        return WrapperHelper.readWrapper(transact(data, 2));
    }

    public final IObjectWrapper loadModuleWithLocalFallback(IObjectWrapper wrappedContext, String moduleId, int minVersion, IObjectWrapper fallbackWrapper) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeWrapper(data, wrappedContext);
        data.writeString(moduleId);
        data.writeInt(minVersion);
        // The fallback wrapper goes after the version, as the fourth value.
        ParcelWriter.writeWrapper(data, fallbackWrapper);
        return WrapperHelper.readWrapper(transact(data, 8));
    }

    public final IObjectWrapper loadModuleWithVersion(IObjectWrapper wrappedContext, String moduleId, boolean updateConfigIfRequired, long requestStartTime) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeWrapper(data, wrappedContext);
        data.writeString(moduleId);
        // The flag travels as an int, 1 for true and 0 for false, followed by the start time as a
        // long.
        data.writeInt(updateConfigIfRequired ? 1 : 0);
        data.writeLong(requestStartTime);
        return WrapperHelper.readWrapper(transact(data, 7));
    }
}
