package appupdate;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads typed values that are written after a non-null marker. */
public final class ParcelHelper {
    public static final int version = 1;

    private ParcelHelper() {}

    public static Object readTyped(Parcel parcel, Parcelable.Creator creator) {
        // A zero marker means null. Any other value means the object follows.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
