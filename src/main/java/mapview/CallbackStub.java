/*
 * Binder stub for the ready callback. Transaction 1 carries a binder, which is wrapped in a
 * MapDelegate proxy and a new j1_2 and passed to the TileCallback before the no-exception reply is
 * written.
 */
package mapview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import io.sentry.android.core.j1_2;
import mapinternal.MapDelegate;
import mapsplugin.TileCallback;

public class CallbackStub extends Binder implements IInterface {
    static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IOnMapReadyCallback";
    final TileCallback callback;

    public CallbackStub(j1_2 owner, TileCallback callback, byte unusedTag, boolean unusedFlag) {
        this.callback = callback;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Every other transaction code returns false, and its data is left unread.
        if (code != 1) {
            return false;
        }
        // enforceInterface checks that the caller wrote this descriptor first, before the binder
        // is read.
        data.enforceInterface(DESCRIPTOR);
        callback.onMapReady(new j1_2(new MapDelegate(data.readStrongBinder())));
        reply.writeNoException();
        return true;
    }
}
