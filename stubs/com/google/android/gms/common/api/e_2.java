// Stand-in for the Play-services call options sent with a service request.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public class e_2 implements Parcelable {
    public final f_2 a;
    public final boolean b;
    public boolean c;

    public e_2(f_2 settings, boolean flag) {
        a = settings;
        b = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a.a);
        dest.writeInt(a.b);
        dest.writeInt(a.c);
        dest.writeInt(a.d ? 1 : 0);
        dest.writeInt(b ? 1 : 0);
        dest.writeInt(c ? 1 : 0);
    }
}
