/*
 * Bundles small callbacks whose only state is an integer kind fixed at construction. Depending on
 * kind, one instance provides a camera surface backed by a detached SurfaceTexture, or transforms
 * a value: it returns null, loads transport contexts that have pending events from SQLite, or
 * returns an empty completed future. Other kinds create shared Firebase executors or transport
 * objects. Static helpers build a message from their arguments and always throw, for callers that
 * need a one-line failure.
 */
package app.bridge2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.util.Base64;
import android.view.Surface;
import android.view.View;

import com.google.android.gms.internal.firebase_auth_api.k_2;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import async.ImmediateFuture;

import camera.SurfaceAttacher;
import camera.SurfaceRequest;

import components.Callback;
import components.ComponentProvider;
import components.Lazy;
import components.ValidationException;

import concurrent.SharedExecutor;

import exceptions.WrappedException;

import function.ResultCallback;

import io.sentry.android.core.j1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ScheduledExecutorService;

import notification.NotificationConfig;

import priority.PriorityMapping;

import app.callbacks3.ActionConsumer;

import services.ServiceFactory;

import threading.CameraExecutors;

import transforms.Transform;

import transport.ContextFactory;

public final class TaskHelper implements ResultCallback, SurfaceAttacher, ComponentProvider, Callback, ServiceFactory, Transform {
    // Selects which behaviour this instance performs.
    public final int kind;

    public TaskHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The config is not kept. Kind 27 is listed in no switch here, so such an instance always
     * takes the default branches: an empty future from apply and TransportRegistrar.a from
     * call.
     */
    public TaskHelper(NotificationConfig config) {
        this.kind = 27;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * obj must be non-null, since its toString becomes the message.
     */
    public static void throwIllegalArgument(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwIllegalStateWithMessage(Object obj, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(obj).toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /**
     * The int is appended as a character after obj. For example, msg "bad ", obj 5 and ch 41 give
     * "bad 5)".
     */
    public static void throwIllegalStateWithChar(String msg, int ch, Object obj) {
        throw new IllegalStateException(new StringBuilder(msg).append(obj).append((char) ch).toString());
    }

    public static void throwCustomWithArgs(String msg, Object obj, Object obj2) {
        throw new ValidationException(new StringBuilder(msg).append(obj).append(obj2).toString());
    }

    /**
     * The three arguments are appended with no separator, followed by a final '!'.
     */
    public static void throwIllegalStateWithBang(String msg, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(new StringBuilder(msg).append(obj).append(obj2).append(obj3).append('!').toString());
    }

    public static void throwIllegalArgumentWithArgs(String msg, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(new StringBuilder(msg).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void throwWrapped(Throwable th) {
        throw new WrappedException(th);
    }

    public static void throwAssertion(Object obj, String message) {
        throw new AssertionError(new StringBuilder(message).append(obj).toString());
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void throwAssertionWithArgs(String message, Object obj, Object obj2) {
        throw new AssertionError(new StringBuilder(message).append(obj).append(obj2).toString());
    }

    @Override
    public void attachSurface(SurfaceRequest surfaceRequest) {
        // Detaching right after construction leaves the texture bound to no GL context. Its
        // default buffer size matches the requested resolution.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The ActionConsumer receives both the Surface and its SurfaceTexture so both are released
        // together when the request gives the surface back. The callback runs on the camera
        // callback executor.
        surfaceRequest.provideSurface(surface, CameraExecutors.callbackExecutor(), new ActionConsumer(0, surface, surfaceTexture));
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return null;
            case 23:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // Selects each transport context with at least one event; distinct prevents one
                // row per event. Columns are read by index below, so 1, 2 and 3 must stay
                // backend_name, priority and extras.
                Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                List contexts = new ArrayList();
                try {
                    while (cursor.moveToNext()) {
                        j1_2 builder = ContextFactory.newBuilder();
                        builder.setBackendName(cursor.getString(1));
                        builder.secondary = PriorityMapping.fromValue(cursor.getInt(2));
                        String extras = cursor.getString(3);
                        // Extras are stored as Base64 text; a NULL column gives null extras rather
                        // than an empty array.
                        builder.tertiary = extras == null ? null : Base64.decode(extras, 0);
                        contexts.add(builder.build());
                    }
                    return contexts;
                } finally {
                    // Runs even if building a context throws, so the cursor is never left open.
                    cursor.close();
                }
            default:
                Void ignored = (Void) obj;
                // The Void argument is ignored; every call returns the same EMPTY future.
                return ImmediateFuture.EMPTY;
        }
    }

    @Override
    public List collectComponents(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public boolean isFocused(View view) {
        return view.hasFocus();
    }

    @Override
    public Object call(k_2 container) {
        switch (this.kind) {
            case 6:
                // Kind 7 returns executor c and kind 8 returns executor b, so kind order does not
                // follow field order.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 7:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 8:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 9:
                // ExecutorsRegistrar.a is read, but SharedExecutor.INSTANCE is returned
                // regardless.
                Lazy lazyExecutor = ExecutorsRegistrar.a;
                return SharedExecutor.INSTANCE;
            case 13:
                // Kinds 13 and 14 and the default each build their service from the container
                // through a different TransportRegistrar factory.
                return TransportRegistrar.c(container);
            case 14:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }
}
