/*
 * Parcelable overlay settings. The tile provider goes as a binder (null if unset), then visible,
 * zIndex, fadeIn and transparency follow. Booleans are written as the ints 1 or 0, so a reader
 * must use this same order.
 */
package mapmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class TileOverlaySpec implements Parcelable {
    public TileProviderAdapter tileProvider;
    public boolean visible;
    public float zIndex;
    public boolean fadeIn;
    public float transparency;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(tileProvider == null ? null : tileProvider.asBinder());
        dest.writeInt(visible ? 1 : 0);
        dest.writeFloat(zIndex);
        dest.writeInt(fadeIn ? 1 : 0);
        dest.writeFloat(transparency);
    }
}
