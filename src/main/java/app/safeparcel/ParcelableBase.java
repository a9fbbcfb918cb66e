package app.safeparcel;

import android.os.Parcelable;

/**
 * Base of the parcels written field by field with ParcelWriter and read with ParcelReader.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
