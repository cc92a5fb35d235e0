/*
 * Parcel helpers for the 0/1 presence-flag layout. A nullable Parcelable, or a Bundle through the
 * same path, is written as a flag followed by its fields, and readParcelable checks the flag
 * before calling the creator. writeBinder writes the interface's binder, or a null binder when the
 * interface is null.
 */
package mapdelegates;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtil {
    public static int initFlag;

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    public static void writeBundle(Parcel parcel, Bundle bundle) {
        writeParcelable(parcel, bundle);
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        // A 0 flag returns null without reading anything more, so the reader and the writer must
        // use the same layout.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
