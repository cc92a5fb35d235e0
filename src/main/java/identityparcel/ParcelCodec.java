/*
 * Writes a nullable Parcelable as an int presence flag, 0 for null and 1 otherwise, followed by
 * the value's own fields when it is present.
 */
package identityparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodec {
    public static int initFlag;

    public static void writeTyped(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
