/*
 * Checks that BinderConnection sets `ServiceHelper.bound` only when the bound service returns a
 * ServiceBinder. `bind` resets that static flag, registers the binder with Robolectric, binds, and
 * idles the main looper before reading the flag.
 */
package app.callbacks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import service.ServiceHelper;

@RunWith(RobolectricTestRunner.class)
public class BinderConnectionTest {
    boolean bind(ComponentName name, Binder binder) {
        Application app = RuntimeEnvironment.getApplication();
        // The flag is static, so it must be reset before each bind, or an earlier true would carry
        // over.
        ServiceHelper.bound = false;
        shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
        app.bindService(new Intent().setComponent(name), new BinderConnection(), Context.BIND_AUTO_CREATE);
        // The connection callback is posted to the main looper, so the flag changes only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        return ServiceHelper.bound;
    }

    @Test public void notifiesOnlyForServiceBinder() {
        ComponentName name = new ComponentName("app", "app.Svc");
        assertTrue(bind(name, new ServiceBinder() {}));
        assertFalse(bind(name, new Binder()));
        // Neither a plain Binder nor a null binder sets the flag.
        assertFalse(bind(name, null));
    }
}
