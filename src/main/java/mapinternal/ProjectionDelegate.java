/*
 * Thin BaseProxy subclass that takes its descriptor from the constructor.
 */
package mapinternal;

import android.os.IBinder;

public class ProjectionDelegate extends ipc.BaseProxy {
    public ProjectionDelegate(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }
}
