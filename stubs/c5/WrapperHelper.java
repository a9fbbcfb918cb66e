// Stand-in for a Play services dynamite helper (shortened name kept): reads the wrapper a reply carries.
package c5;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class WrapperHelper {
    public static IObjectWrapper readWrapper(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
