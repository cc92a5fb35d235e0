/*
 * Tests TaskHelper's static throw helpers and instances built from an integer or a
 * NotificationConfig. Those instances attach and release camera surfaces, read upload contexts
 * from a SQLite database, and build components from a container that holds an application Context.
 */
package app.bridge2;

import static org.junit.Assert.*;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.util.Size;
import android.view.View;
import app.camera.core.SurfaceRequestResult;
import async.ImmediateFuture;
import camera.SurfaceRequest;
import com.google.android.gms.internal.firebase_auth_api.k_2;
import com.google.firebase.datatransport.TransportRegistrar;
import components.ValidationException;
import concurrent.SharedExecutor;
import exceptions.WrappedException;
import java.util.*;
import java.util.concurrent.ScheduledExecutorService;
import notification.NotificationConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import storage.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class TaskHelperTest {
    @Test
    public void throwHelpersJob() {
        // The expected message shows the order: the prefix, then the last argument, then the
        // middle argument rendered as a character.
        assertEquals("bad 5)", assertThrows(IllegalStateException.class, () -> TaskHelper.throwIllegalStateWithChar("bad ", 41, 5)).getMessage());
        // All the arguments are joined in order and "!" is appended.
        assertEquals("x123!", assertThrows(IllegalStateException.class, () -> TaskHelper.throwIllegalStateWithBang("x", 1, 2, 3)).getMessage());
        assertEquals("m12", assertThrows(ValidationException.class, () -> TaskHelper.throwCustomWithArgs("m", 1, 2)).getMessage());
        Exception cause = new android.os.RemoteException();
        assertSame(cause, assertThrows(WrappedException.class, () -> TaskHelper.throwWrapped(cause)).getCause());
        // A null argument ends in NullPointerException, not IllegalArgumentException.
        assertThrows(NullPointerException.class, () -> TaskHelper.throwIllegalArgument(null));
    }

    @Test
    public void detachedSurfaceJob() {
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480));
        // Attaching gives the request a valid surface that stays valid until a result is reported.
        new TaskHelper(0).attachSurface(request);
        assertTrue(request.surface.isValid());
        // The result listener is run on the request's own executor, and the surface is released
        // once it runs.
        request.resultExecutor.execute(() -> request.resultListener.accept(new SurfaceRequestResult()));
        assertFalse(request.surface.isValid());
        // A request without a size cannot be attached and fails with NullPointerException.
        assertThrows(NullPointerException.class, () -> new TaskHelper(0).attachSurface(new SurfaceRequest(null)));
    }

    @Test
    public void valueTransformsJob() {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = new DatabaseHelper(app).database();
        // Three contexts with priorities 0, 1 and 2; only b1 has extras, and context 3 gets no
        // events.
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority, extras) VALUES (?, ?, ?, ?), (?, ?, ?, NULL), (?, ?, ?, NULL)", new Object[]{1, "b1", 0, "AQI=", 2, "b2", 1, 3, "b3", 2});
        db.execSQL("INSERT INTO events (context_id) VALUES (?), (?), (?)", new Object[]{1, 1, 2});
        Set<String> contexts = new HashSet<>();
        for (Object c : (List) new TaskHelper(23).apply(db)) {
            contexts.add(c.toString());
        }
        // Only contexts that have events appear, and b1 appears once despite having two events.
        // Priority 0 prints as DEFAULT and 1 as VERY_LOW, and missing extras print as empty. A set
        // is used because the order is not asserted.
        assertEquals(Set.of("UploadContext(b1, DEFAULT, AQI=)", "UploadContext(b2, VERY_LOW, )"), contexts);
        assertNull(new TaskHelper(0).apply(null));
        // A NotificationConfig-based helper returns the shared empty future rather than null.
        assertSame(ImmediateFuture.EMPTY, new TaskHelper(new NotificationConfig()).apply(null));
        // A context with priority 9 and an event to go with it.
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (?, ?, ?)", new Object[]{4, "b4", 9});
        db.execSQL("INSERT INTO events (context_id) VALUES (?)", new Object[]{4});
        // The unknown priority makes the whole transform throw rather than skip that row.
        assertThrows(IllegalArgumentException.class, () -> new TaskHelper(23).apply(db));
        db.close();
    }

    @Test
    public void componentFactoriesJob() {
        Application app = RuntimeEnvironment.getApplication();
        k_2 container = new k_2();
        container.components.put(android.content.Context.class, app);
        assertTrue(new TaskHelper(6).call(container) instanceof ScheduledExecutorService);
        // Helpers 7 and 8 each build a new object per call, while helper 9 returns the shared
        // singleton.
        assertNotSame(new TaskHelper(7).call(container), new TaskHelper(8).call(container));
        assertSame(SharedExecutor.INSTANCE, new TaskHelper(9).call(container));
        TransportRegistrar t = (TransportRegistrar) new TaskHelper(13).call(container);
        assertSame(app, t.context);
        // The three registrars differ only in destination, and the first one holds the container's
        // Context.
        assertEquals(Arrays.asList("default", "cct", "legacy"), Arrays.asList(t.destination,
                ((TransportRegistrar) new TaskHelper(14).call(container)).destination,
                ((TransportRegistrar) new TaskHelper(new NotificationConfig()).call(container)).destination));
        // Returns what the supplied lambda returns.
        assertEquals(List.of("c1"), new TaskHelper(0).collectComponents(() -> List.of("c1")));
        // A freshly created view that was never attached reports that it is not focused.
        assertFalse(new TaskHelper(0).isFocused(new View(app)));
    }
}
