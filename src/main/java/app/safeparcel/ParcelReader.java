package app.safeparcel;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads what ParcelWriter writes, through Play services' SafeParcelReader.
 */
public final class ParcelReader {
    public static int readHeaderEnd(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static void skipField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void checkEnd(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
