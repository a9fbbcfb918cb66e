// Stand-in for a Play services dynamite helper (shortened name kept): reads the wrapper a reply carries.
package c5;

import android.os.IBinder;
import android.os.Parcel;

import r6.WrapperHandle;

public final class WrapperHelper {
    public static WrapperHandle readWrapper(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : new WrapperHandle(binder);
    }
}
