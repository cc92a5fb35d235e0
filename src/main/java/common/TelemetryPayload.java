/*
 * Parcelable value of an int version and a string list.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class TelemetryPayload implements Parcelable {
    public final int version;
    public final List<String> entries;

    public TelemetryPayload(int version, List<String> entries) {
        this.version = version;
        this.entries = entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes version first and then the list, so any reader must read them back in that same
        // order.
        dest.writeInt(version);
        dest.writeStringList(entries);
    }
}
