/*
 * Turns a binder into a MarkerDelegate. A null binder gives null, an in-process MarkerDelegate
 * registered under the descriptor is returned as is, and anything else is wrapped in a new Proxy.
 */
package mapdelegates;

import android.os.IBinder;
import android.os.IInterface;

public class MarkerDelegateStub {
    static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // queryLocalInterface finds an object only for a same-process binder, so a remote binder
        // ends up wrapped in a Proxy.
        return local instanceof MarkerDelegate ? (MarkerDelegate) local : new Proxy(binder);
    }

    static final class Proxy extends ipc.BaseProxy implements MarkerDelegate {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
