package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import a7.ParcelWriter;
import a7.RemoteProxyBase;
import c5.WrapperHelper;
import r6.ObjectWrapper;
import r6.WrapperHandle;

/**
 * Binder proxy for the IDynamiteLoader descriptor. Transaction codes 2, 4, 7 and 8 and each
 * argument order must match the remote side, or the arguments are misread.
 */
public final class DynamiteLoaderProxy extends RemoteProxyBase {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Writes the wrapper, then the name, then the int, the order the remote side reads them.
     */
    public final WrapperHandle getModuleContext(ObjectWrapper wrappedContext, String moduleId, int minVersion) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeWrapper(data, wrappedContext);
        data.writeString(moduleId);
        data.writeInt(minVersion);
        return WrapperHelper.readWrapper(transact(data, 4));
    }

    public final WrapperHandle loadModule(ObjectWrapper wrappedContext, String moduleId, int minVersion) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeWrapper(data, wrappedContext);
        data.writeString(moduleId);
        data.writeInt(minVersion);
        return WrapperHelper.readWrapper(transact(data, 2));
    }

    /**
     * The fallback wrapper goes last, after the int.
     */
    public final WrapperHandle loadModuleWithLocalFallback(ObjectWrapper wrappedContext, String moduleId, int minVersion, ObjectWrapper fallbackWrapper) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeWrapper(data, wrappedContext);
        data.writeString(moduleId);
        data.writeInt(minVersion);
        ParcelWriter.writeWrapper(data, fallbackWrapper);
        return WrapperHelper.readWrapper(transact(data, 8));
    }

    /**
     * The boolean is sent as int 1 or 0, followed by the long.
     */
    public final WrapperHandle loadModuleWithVersion(ObjectWrapper wrappedContext, String moduleId, boolean updateConfigIfRequired, long requestStartTime) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeWrapper(data, wrappedContext);
        data.writeString(moduleId);
        data.writeInt(updateConfigIfRequired ? 1 : 0);
        data.writeLong(requestStartTime);
        return WrapperHelper.readWrapper(transact(data, 7));
    }
}
