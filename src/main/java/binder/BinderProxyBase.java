/*
 * Base for Binder proxies: it holds the remote IBinder and an interface descriptor, and prepares
 * request parcels.
 */
package binder;

import android.os.IBinder;
import android.os.Parcel;

public class BinderProxyBase {
    public final IBinder remote;
    private final String descriptor;

    public BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public final Parcel obtainData() {
        Parcel parcel = Parcel.obtain();
        // The token is written first so the receiving side can check it with enforceInterface;
        // callers should recycle the parcel when they are done with it.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}
