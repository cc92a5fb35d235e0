/*
 * Drives MessageHandler through the roles it plays: a future source, a channel reply decoder, a
 * channel handler, an image listener and several Task listeners. Each handler is built from a
 * target object and an integer, and each test checks what one or more of those pairings produce.
 * Every value that `res` or `sink` receives is appended to the shared `out` list, so assertions
 * read results by their arrival position. `engine` is a ScriptExecutor whose channels `dart` can
 * stub, and `codec` encodes and decodes both sides of each message. Tasks are completed just
 * before their assertions, so those assertions rely on the listeners having already run.
 */
package app.bridge2;

import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import android.content.Intent;
import android.location.Location;
import android.os.PowerManager;
import android.view.KeyEvent;
import androidx.lifecycle.a1_2;
import org.robolectric.RuntimeEnvironment;
import app.callbacks.TaskResultHandler;
import app.callbacks2.IntentHandler;
import app.callbacks2.PigeonChannel;
import app.callbacks2.ResultTaskHolder;
import app.camera2.config.CameraRepositoryHolder;
import app.messaging.BinaryCodec;
import app.pigeon.CodecHolder;
import app.pigeon.ObjectRegistry;
import availability.PendingResult;
import bridge.KeyEventResultHandler;
import channels.KeyEventChannel;
import com.google.android.gms.common.api.internal.o_2;
import availability.SettingsChecker;
import camera.ImageProxy;
import capture.CaptureRequest;
import capture.RequestError;
import com.google.android.gms.internal.firebase_auth_api.i_2;
import com.google.android.gms.internal.firebase_auth_api.k_2;
import com.google.android.gms.internal.firebase_auth_api.za;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import credentials.CredentialHandler;
import credentials.CredentialRequestHandler;
import credentials.CredentialStateHandler;
import engine.ScriptExecutor;
import events.EventCallback;
import futures.CompleterCallback;
import geo.PositionHolder;
import geocoding.ChannelError;
import geocoding.ContextHolder;
import geocoding.GeographicBounds;
import geocoding.InstanceRef;
import installations.DefaultFidStore;
import io.flutter.plugin.common.a_2;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import jobs.DeferredJob;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mapping.IdMapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import results.ErrorWrapper;
import results.ResultWrapper;
import settings.SettingsResponse;
import settings.SettingsStates;

@RunWith(RobolectricTestRunner.class)
public class MessageHandlerTest {
    /**
     * Tests index into this list by position, so an extra or missing delivery shifts every later
     * assertion in the same test.
     */
    final List<Object> out = new ArrayList<>();
    /**
     * Success values arrive through `a` as they are; errors arrive through `c` and are stored as a
     * three-element list of code, message and details, the same shape the tests compare against.
     */
    final a_2 res = new a_2() {
        public void a(Object r) { out.add(r); }
        public void c(String c, String m, Object d) { out.add(asList(c, m, d)); }
    };
    /**
     * Used by handlers that take a `Function1` callback, so their output lands in `out` next to
     * what `res` records.
     */
    final Function1<Object, Object> sink = out::add;
    /**
     * JUnit creates a new test instance for each test method, so channel handlers installed on
     * this executor do not carry over between tests.
     */
    final ScriptExecutor engine = new ScriptExecutor();
    /**
     * One codec instance both encodes the stub replies and decodes the responses, so the two sides
     * always share the same wire format.
     */
    final BinaryCodec codec = (BinaryCodec) CodecHolder.codec.getValue();

    /**
     * The latch starts at one, so `await` returns after the first `complete` or `fail`; `value`
     * holds either the result or the throwable.
     */
    static class Completer implements CompleterCallback {
        final CountDownLatch done = new CountDownLatch(1);
        Object value;
        public void complete(Object v) { value = v; done.countDown(); }
        public void fail(Throwable t) { value = t; done.countDown(); }
    }

    /**
     * String replies are wrapped as their raw bytes, so JSON-based channels receive them verbatim,
     * while other values go through the standard codec; a null reply passes null in place of a
     * handler.
     */
    void dart(String ch, Object reply) {
        engine.j(ch, reply == null ? null : (m, r) -> r.reply(reply instanceof String ? ByteBuffer.wrap(((String) reply).getBytes()) : codec.encodeMessage(reply)));
    }

    @Test public void futures() throws Exception {
        EventCallback[] handler = new EventCallback[1];
        Completer job = new Completer(), repo = new Completer(), fetch = new Completer();
        // The DeferredJob lambda stores the completion callback it is given, so the test can fire
        // that callback itself; invoking it with null completes `job` with `Unit.INSTANCE`.
        assertEquals("Job.asListenableFuture", new MessageHandler((DeferredJob) h -> handler[0] = h, 0).asFuture(job));
        handler[0].invoke(null);
        assertEquals(Unit.INSTANCE, job.value);
        CameraRepositoryHolder holder = new CameraRepositoryHolder();
        // This pairing returns its tag at once and hands the completer to the holder instead of
        // completing it.
        assertEquals("CameraRepository-deinit", new MessageHandler(holder, 26).asFuture(repo));
        assertSame(repo, holder.completer);
        a1_2 source = new a1_2();
        source.value = "v";
        // The tag starts with the source's `toString` followed by " [fetch@", and the value
        // arrives later, so the test waits up to five seconds on the latch before reading it.
        assertTrue(((String) new MessageHandler(source, 3).asFuture(fetch)).startsWith(source + " [fetch@"));
        assertTrue(fetch.done.await(5, SECONDS));
        assertEquals("v", fetch.value);
    }

    @Test public void newInstanceReplyFromDart() {
        // The three replies are a three-element error list, an empty list and null, and they land
        // at indexes 0, 1 and 2 of `out`.
        for (Object reply : asList(asList("bad-arg", "msg", null), asList(), null)) new MessageHandler(sink, 2).onChannelMessage(reply);
        // An error list becomes a failed ResultWrapper whose ChannelError takes the first two list
        // items as its code and message.
        ChannelError e = (ChannelError) ResultWrapper.exceptionOrNull(((ResultWrapper) out.get(0)).value);
        assertEquals(asList("bad-arg", "msg"), asList(e.code, e.message));
        assertEquals(new ResultWrapper(Unit.INSTANCE), out.get(1));
        // A null reply means the channel gave no answer, which is reported as "channel-error" with
        // a message that names the newInstance channel.
        e = (ChannelError) ((ErrorWrapper) ((ResultWrapper) out.get(2)).value).exception;
        assertEquals("channel-error", e.code);
        assertEquals("Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Address.pigeon_newInstance'.", e.message);
    }

    @Test public void removeStrongReferenceReplyLogged() {
        // An empty-list reply counts as success and writes nothing to the log.
        new MessageHandler(new InstanceRef(7), 1).onChannelMessage(asList());
        assertTrue(ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").isEmpty());
        new MessageHandler(new InstanceRef(7), 1).onChannelMessage(asList("e", "m", null));
        new MessageHandler(new InstanceRef(7), 1).onChannelMessage(null);
        // The error list and the null reply each log once; index 1 is the null reply's entry, and
        // it includes identifier 7.
        assertEquals(2, ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").size());
        assertEquals("Failed to remove Dart strong reference with identifier: 7", ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").get(1).msg);
    }

    @Test public void keyEventHandledReply() {
        List<Boolean> answers = new ArrayList<>();
        for (String reply : asList("{\"handled\":true}", "{}", null)) {
            // Each pass replaces the `flutter/keyevent` handler, so the key event sent next sees
            // only that pass's reply.
            dart("flutter/keyevent", reply);
            KeyEventResultHandler result = new KeyEventResultHandler();
            result.tracker = new o_2();
            // Starting the tracker at 2 means the check below is true only if the reply processing
            // changed `b` to 1 and also set `a`.
            result.tracker.b = 2;
            new KeyEventChannel(engine).send(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A), false, result);
            answers.add(result.tracker.b == 1 && result.tracker.a);
        }
        // Only `{"handled":true}` counts as handled; `{}` has no `handled` key, so parsing fails
        // and is logged, and a null reply also gives false.
        assertEquals(asList(true, false, false), answers);
        assertEquals("Unable to unpack JSON message: org.json.JSONException: No value for handled", ShadowLog.getLogsForTag("KeyEventChannel").get(0).msg);
    }

    @Test public void dartCreatedInstanceRegistered() {
        String ch = "dev.flutter.pigeon.geocoding_android.GeographicBounds.pigeon_defaultConstructor";
        ObjectRegistry registry = new ObjectRegistry();
        // The message carries an identifier followed by four doubles, and the handler stores the
        // new instance in `registry` under that identifier.
        new PigeonChannel(engine, ch, codec, null).setHandler(new MessageHandler(new PositionHolder(new ContextHolder(registry)), 7));
        engine.u(ch, codec.encodeMessage(asList(7L, 1.0, 2.0, 3.0, 4.0)), r -> out.add(codec.decodeMessage(r)));
        // A successful reply decodes to a one-element list holding null.
        assertEquals(asList((Object) null), out.get(0));
        // The fourth double in the message becomes `upperRightLongitude`.
        assertEquals(4.0, ((GeographicBounds) registry.remove(7)).upperRightLongitude, 0);
        // Once the registry is closed, the handler reports the IllegalStateException back over the
        // channel as an error list instead of throwing.
        registry.closed = true;
        engine.u(ch, codec.encodeMessage(asList(8L, 1.0, 2.0, 3.0, 4.0)), r -> out.add(codec.decodeMessage(r)));
        List<?> error = (List<?>) out.get(1);
        // The list holds the exception's simple class name, then its `toString`, then a details
        // string with the cause and stack trace, and nothing is stored under 8.
        assertEquals(asList("IllegalStateException", "java.lang.IllegalStateException: The instance manager is closed."), error.subList(0, 2));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException"));
        assertNull(registry.remove(8));
    }

    @Test public void idLookup() {
        // `apply` passes the Long id to the mapper and returns its result, here "id" + 3.
        assertEquals("id3", new MessageHandler((IdMapper) id -> "id" + id, 0).apply(3L));
    }

    @Test public void imageAvailable() {
        k_2 node = new k_2();
        node.a = new CaptureRequest(4);
        ImageProxy image = new ImageProxy() {};
        MessageHandler handler = new MessageHandler(node, 0);
        handler.onImageAvailable(new za(image, null, null));
        handler.onImageAvailable(new za(null, null, null));
        // Three kinds of input: a `za` that carries an image, one whose image is null, and a
        // source that throws.
        handler.onImageAvailable(() -> { throw new IllegalStateException("gone"); });
        // Only the non-null image is forwarded.
        assertEquals(asList(image), node.images);
        RequestError missing = (RequestError) node.errors.get(0), thrown = (RequestError) node.errors.get(1);
        // The null image gives a RequestError for request 4 with code 2, the message "Failed to
        // acquire latest image" and no cause.
        assertEquals(asList(4, 2, "Failed to acquire latest image", null), asList(missing.requestId, missing.error.code, missing.error.getMessage(), missing.error.getCause()));
        // When acquiring throws, the thrown exception becomes the cause of the second error.
        assertEquals("gone", thrown.error.getCause().getMessage());
        // With `node.a` cleared, a missing image adds no error, so the count stays at two.
        node.a = null;
        handler.onImageAvailable(new za(null, null, null));
        assertEquals(2, node.errors.size());
    }

    @Test public void taskCompletionActions() {
        PowerManager.WakeLock lock = RuntimeEnvironment.getApplication().getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "t");
        lock.acquire();
        // The handler for the intent finds this lock through the id stored in
        // `EXTRA_WAKE_LOCK_ID`.
        IntentHandler.wakeLocks.put(3, lock);
        ResultTaskHolder holder = new ResultTaskHolder();
        // The timeout is scheduled 1000 seconds ahead, so it can only be cancelled by the listener
        // within the test.
        ScheduledFuture<?> timeout = Executors.newSingleThreadScheduledExecutor().schedule(() -> {}, 1000, SECONDS);
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // The same holder is given two listeners, and the test checks only that its task ends up
        // successful.
        source.getTask().addOnCompleteListener(new MessageHandler(new Intent().putExtra(IntentHandler.EXTRA_WAKE_LOCK_ID, 3), 17))
                .addOnCompleteListener(new MessageHandler(holder, 18)).addOnCompleteListener(new MessageHandler(holder, 18))
                .addOnCompleteListener(new MessageHandler(timeout, 19));
        // Failing the task still runs every listener: the lock is released, the holder's task
        // succeeds and the timeout is cancelled.
        source.setException(new Exception());
        assertFalse(lock.isHeld());
        assertTrue(holder.completionSource.getTask().isSuccessful());
        assertTrue(timeout.isCancelled());
    }

    @Test public void locationServiceCheck() {
        // The four outcomes are a response with states, a response with null states, a null result
        // and a failure.
        for (Object response : asList(new SettingsResponse(new SettingsStates(false, true)), new SettingsResponse(null), null, new Exception())) {
            TaskCompletionSource<Object> source = new TaskCompletionSource<>();
            source.getTask().addOnCompleteListener(new MessageHandler(new PendingResult(res), 0));
            if (response instanceof Exception) source.setException((Exception) response);
            else source.setResult(response);
        }
        List<String> error = asList("LOCATION_SERVICES_DISABLED", ErrorUtils.toMessage(3), null);
        // The first outcome yields true and the second false; both the null result and the
        // exception are reported as LOCATION_SERVICES_DISABLED with the same message.
        assertEquals(asList(true, false, error, error), out);
    }

    @Test public void lastKnownLocation() {
        TaskResultHandler handler = new TaskResultHandler(res, 0);
        Location location = new Location("gps");
        location.setLatitude(1.5);
        for (Exception failure : asList(null, new Exception("x"))) {
            TaskCompletionSource<Location> source = new TaskCompletionSource<>();
            // One handler is registered as both the success and the failure listener, so each
            // outcome reaches `res` through the same object.
            source.getTask().addOnSuccessListener(new MessageHandler(handler, 24)).addOnFailureListener(new MessageHandler(handler, 24));
            if (failure == null) source.setResult(location);
            else source.setException(failure);
        }
        // On success the location is delivered as a map keyed by field name.
        assertEquals(1.5, ((HashMap) out.get(0)).get("latitude"));
        assertEquals(asList("ERROR_WHILE_ACQUIRING_POSITION", ErrorUtils.toMessage(2), null), out.get(1));
        // The failure is also logged under the Geolocator tag.
        assertEquals("Error trying to get last the last known GPS location", ShadowLog.getLogsForTag("Geolocator").get(0).msg);
    }

    @Test public void successForwarding() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        SettingsChecker checker = new SettingsChecker(res);
        checker.current = "on";
        // All six listeners see the same result; five forward it unchanged into `out`, while the
        // SettingsChecker pairing reports `checker.current` through `res`.
        source.getTask().addOnSuccessListener(new MessageHandler((CredentialHandler) out::add, 10))
                .addOnSuccessListener(new MessageHandler((CredentialStateHandler) out::add, 11))
                .addOnSuccessListener(new MessageHandler((CredentialRequestHandler) out::add, 12))
                .addOnSuccessListener(new MessageHandler(sink, 21)).addOnSuccessListener(new MessageHandler(sink, 28))
                .addOnSuccessListener(new MessageHandler(checker, 23));
        SettingsResponse response = new SettingsResponse(null);
        source.setResult(response);
        assertEquals(asList(response, response, response, response, response, "on"), out);
        // Calling that pairing directly with a String throws ClassCastException, so it casts the
        // result it receives instead of checking its type.
        assertThrows(ClassCastException.class, () -> new MessageHandler(checker, 23).onSuccess("x"));
    }

    @Test public void fidAlreadyUsedRetry() throws Exception {
        File fid = File.createTempFile("fid", null);
        i_2 source = new i_2();
        source.b = "token";
        source.c = new DefaultFidStore(() -> fid);
        List<Task<Object>> done = new ArrayList<>();
        for (String message : asList("boom", "FID_ALREADY_USED: x")) {
            TaskCompletionSource<Object> tcs = new TaskCompletionSource<>();
            // Each task passes its failure to the handler through `continueWithTask`.
            done.add(tcs.getTask().continueWithTask(new MessageHandler(source, 0)));
            tcs.setException(new Exception(message));
        }
        // A failure without the FID_ALREADY_USED prefix passes through unchanged.
        assertEquals("boom", done.get(0).getException().getMessage());
        // After both failures, the file that backs the DefaultFidStore no longer exists.
        assertFalse(fid.exists());
        // The FID_ALREADY_USED failure is turned into a successful task whose result is the string
        // held in `source.b`.
        assertEquals("token", done.get(1).getResult());
    }
}
