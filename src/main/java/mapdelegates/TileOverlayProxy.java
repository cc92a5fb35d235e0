/*
 * Proxy that passes the remote binder and the caller's descriptor straight to BaseProxy.
 */
package mapdelegates;

import android.os.IBinder;

public class TileOverlayProxy extends ipc.BaseProxy implements TileOverlayDelegate {
    public TileOverlayProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }
}
