package app.safeparcel;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Reads what ParcelWriter writes. A field header holds the field id in its low 16 bits and the
 * size in its high 16 bits, or 0xFFFF there with the size in the next int.
 */
public final class ParcelReader {
    public static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    public static int readHeaderEnd(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        int end = start + size;
        if ((header & 0xFFFF) != 20293 || end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Bad parcel header: " + Integer.toHexString(header));
        }
        return end;
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size != 4) {
            throw new IllegalStateException("Expected size 4, got " + size);
        }
        return parcel.readInt() != 0;
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(position + size);
        return binder;
    }

    public static void skipField(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, header));
    }

    public static void checkEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }
}
