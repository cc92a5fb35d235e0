/*
 * BaseProxy whose interface descriptor is supplied by the caller at construction.
 */
package mapinternal;

import android.os.IBinder;

public class MapDelegateWrapper extends ipc.BaseProxy {
    public MapDelegateWrapper(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }
}
