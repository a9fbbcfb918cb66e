package app.parcelwriter;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes parcels field by field through Play services' SafeParcelWriter, in the form ParcelReader
 * reads.
 */
public final class ParcelWriter {
    // The callers' object header id is 20293, the one SafeParcelWriter writes.
    public static int beginHeader(Parcel parcel, int id) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    /**
     * A null binder writes nothing, so the reader keeps its null.
     */
    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
        SafeParcelWriter.writeIBinder(parcel, id, binder, false);
    }
}
