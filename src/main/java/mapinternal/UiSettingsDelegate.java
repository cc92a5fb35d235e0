/*
 * BaseProxy subclass built from a remote binder and a caller-given descriptor.
 */
package mapinternal;

import android.os.IBinder;

public class UiSettingsDelegate extends ipc.BaseProxy {
    public UiSettingsDelegate(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }
}
