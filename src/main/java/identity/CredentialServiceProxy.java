/*
 * Client-side proxy that sends one-way transactions to the remote credential service under its
 * fixed interface descriptor.
 */
package identity;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import binder.BinderProxyBase;

public class CredentialServiceProxy extends BinderProxyBase implements CredentialService {
    public CredentialServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
    }

    public void transact(Parcel data, int code) throws RemoteException {
        try {
            // As a one-way call this returns without waiting and gets no reply parcel. The data
            // parcel is recycled afterwards, so callers must not reuse it.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
