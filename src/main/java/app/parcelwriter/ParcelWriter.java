package app.parcelwriter;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Writes parcels field by field in the form ParcelReader reads.
 */
public final class ParcelWriter {
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        parcel.writeInt(id | (4 << 16));
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * A null binder writes nothing, so the reader keeps its null.
     */
    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
        if (binder != null) {
            int start = beginHeader(parcel, id);
            parcel.writeStrongBinder(binder);
            finishHeader(parcel, start);
        }
    }
}
