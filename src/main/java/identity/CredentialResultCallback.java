/*
 * Binder that receives one result call and completes a TaskCompletionSource with it. A status of
 * zero yields a Bundle result, and any other status yields an IllegalStateException that carries
 * the status and a message string read from the same parcel.
 */
package identity;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import com.google.android.gms.tasks.TaskCompletionSource;

public class CredentialResultCallback extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks";
    private final TaskCompletionSource source;

    public CredentialResultCallback(int kind, TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 1 is handled; every other code returns false without reading the
        // parcel.
        if (code != 1) return false;
        data.enforceInterface(DESCRIPTOR);
        int status = data.readInt();
        if (status == 0) {
            // The Bundle is read with this class's loader, so the classes inside it are resolved
            // from that loader.
            source.setResult(data.readBundle(getClass().getClassLoader()));
        } else {
            source.setException(new IllegalStateException("Credential request failed with status " + status + ": " + data.readString()));
        }
        return true;
    }
}
