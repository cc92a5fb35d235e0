/*
 * BaseProxy bound to one fixed map delegate interface descriptor.
 */
package mapinternal;

import android.os.IBinder;

public class MapDelegate extends ipc.BaseProxy {
    public MapDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }
}
