/*
 * Parcelable tile that holds raw bytes with a width and a height, written as width, then height,
 * then the byte array.
 */
package mapmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class TileData implements Parcelable {
    public final byte[] data;
    public final int width;
    public final int height;

    public TileData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        // writeByteArray stores the length first, and -1 for a null array, so NO_TILE's null data
        // can still be written.
        dest.writeByteArray(data);
    }
}
