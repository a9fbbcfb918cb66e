package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcelwriter.ParcelWriter;
import app.safeparcel.ParcelableBase;

public final class BooleanBinderParcel extends ParcelableBase {
    public static final Parcelable.Creator<BooleanBinderParcel> CREATOR = new BooleanBinderCreator();
    public final boolean enabled;
    public final IBinder binder;

    public BooleanBinderParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 and 2 must match the cases in BooleanBinderCreator. An id it does not know
        // is skipped, leaving false or null.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBoolean(parcel, 1, this.enabled);
        ParcelWriter.writeBinder(parcel, 2, this.binder);
        ParcelWriter.finishHeader(parcel, start);
    }
}
