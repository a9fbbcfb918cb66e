// Stand-in for the Play services base binder proxy (shortened name kept): writes the interface token and transacts.
package a7;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * Sends the data with the code and returns the reply, read past its exception header.
     */
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
