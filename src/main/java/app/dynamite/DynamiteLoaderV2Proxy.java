/*
 * Binder proxy for the IDynamiteLoaderV2 interface, using the same parcel-and-transact pattern as
 * the other RemoteProxyBase subclass. Both methods write the context wrapper, module id, minimum
 * version and fallback wrapper in that order, transact, and read back an IObjectWrapper.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import a7.ParcelWriter;
import a7.RemoteProxyBase;
import c5.WrapperHelper;

public final class DynamiteLoaderV2Proxy extends RemoteProxyBase {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final IObjectWrapper loadModuleV2(IObjectWrapper wrappedContext, String moduleId, int minVersion, IObjectWrapper fallbackWrapper) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeWrapper(data, wrappedContext);
        data.writeString(moduleId);
        data.writeInt(minVersion);
        ParcelWriter.writeWrapper(data, fallbackWrapper);
        return WrapperHelper.readWrapper(transact(data, 2));
    }

    /**
     * Same argument layout as loadModuleV2; only the transaction code differs, 3 instead of 2.
     */
    public final IObjectWrapper loadModuleV2WithFallback(IObjectWrapper wrappedContext, String moduleId, int minVersion, IObjectWrapper fallbackWrapper) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeWrapper(data, wrappedContext);
        data.writeString(moduleId);
        data.writeInt(minVersion);
        ParcelWriter.writeWrapper(data, fallbackWrapper);
        return WrapperHelper.readWrapper(transact(data, 3));
    }
}
