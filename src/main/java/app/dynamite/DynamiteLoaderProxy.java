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
    public final WrapperHandle getModuleContext(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.writeWrapper(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        return WrapperHelper.readWrapper(transact(obtainParcel, 4));
    }

    public final WrapperHandle loadModule(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.writeWrapper(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        return WrapperHelper.readWrapper(transact(obtainParcel, 2));
    }

    /**
     * The fallback wrapper goes last, after the int.
     */
    public final WrapperHandle loadModuleWithLocalFallback(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.writeWrapper(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        ParcelWriter.writeWrapper(obtainParcel, objectWrapper2);
        return WrapperHelper.readWrapper(transact(obtainParcel, 8));
    }

    /**
     * The boolean is sent as int 1 or 0, followed by the long.
     */
    public final WrapperHandle loadModuleWithVersion(ObjectWrapper objectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.writeWrapper(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(z ? 1 : 0);
        obtainParcel.writeLong(j);
        return WrapperHelper.readWrapper(transact(obtainParcel, 7));
    }
}
