/*
 * Service connection that tells ServiceHelper about a bind only when the returned binder is a
 * ServiceBinder, and ignores disconnects.
 */
package app.callbacks;

import service.ServiceHelper;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BinderConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // A null or foreign binder fails this check, so the helper is never notified for it.
        if (!(service instanceof ServiceBinder)) {
            return;
        }

        ServiceHelper.onBinderConnected();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
