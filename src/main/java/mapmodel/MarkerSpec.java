/*
 * Parcelable whose parcel form is just the markerType int. describeContents returns 0, so it
 * carries no file descriptors.
 */
package mapmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class MarkerSpec implements Parcelable {
    public int markerType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(markerType);
    }
}
