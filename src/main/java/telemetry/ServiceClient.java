/*
 * Wraps the given binder in a ServiceProxy and hands that to the superclass.
 */
package telemetry;

import android.os.IBinder;
import com.google.android.gms.common.internal.a_2;

public class ServiceClient extends a_2 {
    public ServiceClient(IBinder service) {
        super(new ServiceProxy(service));
    }
}
