// Stand-in for the Play services parcel helper (shortened name kept): writes an interface as its binder.
package a7;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelWriter {
    public static void writeWrapper(Parcel parcel, IInterface wrapper) {
        parcel.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
    }
}
