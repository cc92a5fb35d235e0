/*
 * Pairs a remote binder with the client telemetry service interface name for the base proxy class.
 */
package telemetry;

import android.os.IBinder;
import binder.BinderProxyBase;

public class ServiceProxy extends BinderProxyBase {
    public ServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
