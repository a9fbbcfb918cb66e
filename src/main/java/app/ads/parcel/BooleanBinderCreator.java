/*
 * Rebuilds a BooleanBinderParcel from a safe-parcel stream by reading the header's end position
 * and then the tagged fields up to it. Id 1 is the flag and id 2 the binder, matching
 * BooleanBinderParcel.writeToParcel.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BooleanBinderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        IBinder binder = null;

        // Missing fields keep false or null, a repeated id overwrites the earlier value, and
        // unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Fails if the last field ran past the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BooleanBinderParcel(enabled, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BooleanBinderParcel[size];
    }
}
