/*
 * Covers CallbackAdapter, which implements many callback interfaces and, where given an integer,
 * uses it to pick what to do with the wrapped object. The tests feed it Flutter message replies,
 * Google Play services Task outcomes and a SQLite-backed event store. They also use an HTTP upload
 * backend aimed at a local server, image and snapshot callbacks, a Pigeon channel call and a
 * sensor method channel. Each test then checks what reached out, a static store or the wrapped
 * object. reply is built from out::add, and the assertions read handler replies back from out.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.hardware.*;
import app.camera2.config.TransportResponse;
import appcore.AppInstance;
import authcore.*;
import authimpl.*;
import billing.ChoiceDetails;
import capture.ImageCollector;
import clock.ClockSource;
import codec.EncodeException;
import com.google.android.gms.internal.firebase_auth_api.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.sun.net.httpserver.HttpServer;
import deferred.CompletableSignal;
import engine.ScriptExecutor;
import eventstore.EventStore;
import flash.FlashController;
import io.flutter.plugin.common.*;
import io.sentry.android.core.j1_2;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.function.Consumer;
import java.util.zip.*;
import jsonwriter.*;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function1;
import logmodel.LogBatch;
import messaging.ChannelCodec;
import mfa.TotpEnrollmentSecret;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import products.ChoiceProduct;
import purchase.PurchaseCallbackApi;
import sensors.SensorsBridge;
import storage.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    final List<Object> out = new ArrayList<>();
    final za reply = new za((Consumer<Object>) out::add, null, null);

    /**
     * Returns the newest element. An empty list throws IndexOutOfBoundsException.
     */
    static Object last(List<?> l) { return l.get(l.size() - 1); }

    @Test public void resolvesSecondFactorAndReplies() {
        // Session s1 and the value U stored with resolver r1 reappear in the request and the reply
        // below.
        MultiFactorStore.resolvers.put("r1", new Resolver("a", new Session("s1"), "U"));
        FirebaseAuth auth = FirebaseAuth.getInstance(new AppInstance("a"));
        CallbackAdapter h = new CallbackAdapter(null, 0);
        // A phone credential with no assertion id makes the request carry a phone assertion
        // holding the SMS code.
        h.onMessage(Arrays.asList("r1", new PigeonPhoneCredential("vid", "123456"), null), reply);
        r_2 req = (r_2) last(auth.e.requests);
        assertEquals("123456", ((PhoneFactorAssertion) req.assertion).credential.smsCode);
        assertEquals(Arrays.asList("s1", null, "U", auth.a), Arrays.asList(req.sessionId, req.tenantId, req.d, req.app));
        ((TaskCompletionSource<Object>) last(auth.e.replies)).setResult("resp");
        assertEquals(List.of(List.of(List.of("U", "resp"))), out);

        MultiFactorStore.assertions.put("a1", new TotpFactorAssertion());
        auth.k = "t1";
        // The second path has no credential and takes the assertion stored under a1.
        h.onMessage(Arrays.asList("r1", null, "a1"), reply);
        assertEquals("t1", ((r_2) last(auth.e.requests)).tenantId);
        ((TaskCompletionSource<Object>) last(auth.e.replies)).setException(new Exception("bad code"));
        // A failed task is reported as an unknown error with the exception message and null
        // details.
        assertEquals(Arrays.asList("unknown", "bad code", null), last(out));

        h.onMessage(Arrays.asList("nope", null, null), reply);
        // An unregistered resolver id is answered with Resolver not found.
        assertEquals(Arrays.asList("unknown", "Resolver not found", null), last(out));
    }

    @Test public void mapsTaskOutcomeToReply() {
        TaskCompletionSource<Object> t = new TaskCompletionSource<>();
        Session s = new Session("s");
        // Case 4 stores the session under a generated id and replies with a PigeonSessionId that
        // carries that id.
        t.getTask().addOnCompleteListener(new CallbackAdapter(new ReplyCallback(reply, 17), 4));
        t.setResult(s);
        String id = ((PigeonSessionId) ((List<?>) out.get(0)).get(0)).id;
        assertSame(s, MultiFactorStore.sessions.get(id));

        TotpEnrollmentSecret key = new TotpEnrollmentSecret("K", "SHA1", 6, 30, 1700000000000L, "si", null);
        // Case 8 turns the secret into a PigeonTotpSecret and keeps the original in TotpStore
        // under its secret key.
        new CallbackAdapter(new ReplyCallback(reply, 17), 8).onComplete(done(key, null));
        PigeonTotpSecret p = (PigeonTotpSecret) ((List<?>) last(out)).get(0);
        assertEquals(Arrays.asList(30, 6, 1700000000000L, "SHA1", "K"), Arrays.asList(p.codeIntervalSeconds, p.codeLength, p.enrollmentDeadline, p.hashAlgorithm, p.secretKey));
        assertSame(key, TotpStore.secrets.get("K"));

        // Case 0 ignores the value and replies with a single null. On failure it replies with an
        // unknown error.
        new CallbackAdapter(new ReplyCallback(reply, 17), 0).onComplete(done("ignored", null));
        assertEquals(Collections.singletonList(null), last(out));
        new CallbackAdapter(new ReplyCallback(reply, 17), 0).onComplete(done(null, new Exception("x")));
        assertEquals(Arrays.asList("unknown", "x", null), last(out));

        Function1<Object, Unit> raw = r -> { out.add(r.toString()); return Unit.INSTANCE; };
        // When built with a Kotlin function, case 9 passes a Kotlin Result, whose toString reads
        // Success(x).
        new CallbackAdapter(raw, 9).onComplete(done("x", null));
        assertEquals("Success(x)", last(out));
    }

    /**
     * Returns an already-finished Task: it holds v when e is null and fails with e otherwise.
     */
    static com.google.android.gms.tasks.Task<Object> done(Object v, Exception e) {
        TaskCompletionSource<Object> t = new TaskCompletionSource<>();
        if (e == null) t.setResult(v); else t.setException(e);
        return t.getTask();
    }

    @Test public void clearsDroppedEventCountersInOneTransaction() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.database();
        db.execSQL("INSERT INTO log_event_dropped DEFAULT VALUES");
        a2_2 holder = new a2_2();
        // The clock is pinned so the written upload timestamp can be checked exactly.
        holder.H = new EventStore(helper, new ClockSource(19) { @Override public long getTime() { return 1700000000000L; } });
        // execute deletes the dropped-event rows, stamps last_metrics_upload_ms and returns null.
        assertNull(new CallbackAdapter(holder, 0).execute());
        assertEquals(0, count(db, "SELECT COUNT(*) FROM log_event_dropped"));
        assertEquals(1700000000000L, count(db, "SELECT last_metrics_upload_ms FROM global_log_event_state"));

        db.execSQL("INSERT INTO log_event_dropped DEFAULT VALUES");
        // Dropping the state table makes the stamping step fail. The dropped-event row still
        // exists afterwards, so the delete is undone together with the failed update.
        db.execSQL("DROP TABLE global_log_event_state");
        assertThrows(SQLiteException.class, () -> new CallbackAdapter(holder, 0).execute());
        assertEquals(1, count(db, "SELECT COUNT(*) FROM log_event_dropped"));
    }

    /**
     * Reads the first column of the first row, and both queries used here return exactly one row.
     */
    static long count(SQLiteDatabase db, String sql) {
        try (Cursor c = db.rawQuery(sql, null)) { c.moveToFirst(); return c.getLong(0); }
    }

    @Test public void postsGzippedJsonBatchAndMapsStatus() throws Exception {
        List<String> got = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Each request adds two strings to got: the api-key and encoding headers, then the
        // decompressed body.
        server.createContext("/", x -> {
            got.add(x.getRequestHeaders().getFirst("X-Goog-Api-Key") + " " + x.getRequestHeaders().getFirst("Content-Encoding"));
            got.add(new String(new GZIPInputStream(x.getRequestBody()).readAllBytes()));
            String path = x.getRequestURI().getPath();
            if (path.equals("/move")) x.getResponseHeaders().add("Location", "https://h2/log");
            // /move answers 302 with a Location header. Any path other than /ok answers 503.
            // Neither response has a body.
            if (!path.equals("/ok")) { x.sendResponseHeaders(path.equals("/move") ? 302 : 503, -1); x.close(); return; }
            x.getResponseHeaders().add("Content-Encoding", "gzip");
            x.sendResponseHeaders(200, 0);
            // /ok answers with a gzip-encoded JSON body holding nextRequestWaitMillis.
            try (OutputStream o = new GZIPOutputStream(x.getResponseBody())) { o.write("{\"nextRequestWaitMillis\":1000}".getBytes()); }
        });
        server.start();
        String base = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
        // The encoder writes a LogBatch as an object with a logRequest field, and any other type
        // raises EncodeException.
        CallbackAdapter backend = new CallbackAdapter(new transport.UploadBackend(new JsonEncoder(new WriterConfig(Map.of(LogBatch.class, b -> Map.of("logRequest", ((LogBatch) b).logRequests)), Map.of(), v -> { throw new EncodeException("no encoder"); }, true)), 5000), 0);
        LogBatch batch = new LogBatch(List.of("e1", 2));

        TransportResponse r = backend.send(new j1_2(new URL(base + "/ok"), batch, "k", 0));
        // A 200 response gives no redirect and the wait of 1000 read from the decompressed body.
        assertEquals(Arrays.asList(200, null, 1000L), Arrays.asList(r.statusCode, r.redirectUrl, r.nextRequestWaitMillis));
        assertEquals(Arrays.asList("k gzip", "{\"logRequest\":[\"e1\",2]}"), got);
        r = backend.send(new j1_2(new URL(base + "/move"), batch, null, 0));
        // For the 302, the Location header becomes redirectUrl.
        assertEquals(Arrays.asList(302, new URL("https://h2/log")), Arrays.asList(r.statusCode, r.redirectUrl));
        // A null key shows up as null in the header line, so no X-Goog-Api-Key was sent.
        assertEquals("null gzip", got.get(2));
        assertEquals(503, backend.send(new j1_2(new URL(base + "/x"), batch, "k", 0)).statusCode);
        // A batch the encoder cannot write comes back as status 400.
        assertEquals(400, backend.send(new j1_2(new URL(base + "/ok"), new LogBatch(List.of(new Object())), "k", 0)).statusCode);
        server.stop(0);
        // With the server stopped, the connection failure is reported as 500 and not thrown.
        assertEquals(500, backend.send(new j1_2(new URL(base + "/ok"), batch, "k", 0)).statusCode);
    }

    @Test public void handsLatestImageToCollector() {
        List<Object> images = new ArrayList<>();
        CallbackAdapter h = new CallbackAdapter(new ImageCollector(images::add), 0);
        camera.ImageProxy image = new camera.ImageProxy() {};
        // Only the first call delivers an image. The null case adds nothing, and the exception
        // from the throwing source does not escape.
        h.onImageAvailable(new za(image, null, null));
        h.onImageAvailable(new za(null, null, null));
        h.onImageAvailable(() -> { throw new IllegalStateException("closed"); });
        assertEquals(List.of(image), images);
    }

    @Test public void completesFlashListenerOrSignal() {
        FlashController flash = new FlashController();
        int[] runs = {0};
        flash.pendingListener = () -> runs[0]++;
        new CallbackAdapter(flash, 12).complete();
        // Case 12 runs the pending flash listener, and the second call does not run it again.
        new CallbackAdapter(flash, 12).complete();
        assertEquals(1, runs[0]);
        CompletableSignal signal = new CompletableSignal();
        // Case 0 on a CompletableSignal completes it with Unit.
        new CallbackAdapter(signal, 0).complete();
        assertSame(Unit.INSTANCE, signal.value);
        Object obj = new Object();
        // provide returns the wrapped object itself.
        assertSame(obj, new CallbackAdapter(obj, 0).provide(new k_2()));
    }

    @Test public void resumesSnapshotWithPngOrError() {
        Object[] got = new Object[1];
        Continuation<byte[]> c = new Continuation<byte[]>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object r) { got[0] = r; }
        };
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // The bitmap is compressed into non-empty bytes, resumed as the continuation's value and
        // then recycled.
        new CallbackAdapter(c, 0).onSnapshotReady(bitmap);
        assertTrue(((byte[]) got[0]).length > 0 && bitmap.isRecycled());
        // A null bitmap resumes with a failure carrying SnapshotError and the message Unable to
        // take snapshot.
        new CallbackAdapter(c, 0).onSnapshotReady(null);
        assertEquals("Unable to take snapshot", assertThrows(viewsnapshot.SnapshotError.class, () -> ResultKt.throwOnFailure(got[0])).getMessage());
    }

    @Test public void sendsAlternativeBillingChoiceOnChannel() throws Exception {
        ScriptExecutor messenger = new ScriptExecutor();
        // The messenger answers this channel with an empty list and keeps the decoded request in
        // out.
        messenger.j("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling", (msg, r) -> {
            out.add(PurchaseCallbackApi.codec.decodeMessage(msg));
            r.reply(PurchaseCallbackApi.codec.encodeMessage(List.of()));
        });
        ChoiceDetails d = new ChoiceDetails(new JSONObject("{\"externalTransactionToken\":\"t1\"}"),
                new ArrayList<>(List.of(new ChoiceProduct("p1", "ot", "subs"), new ChoiceProduct("p2", null, "foo"))));
        new CallbackAdapter(new PurchaseCallbackApi(messenger), 0).userSelectedAlternativeBilling(d);
        // The message is a one-element list. It starts with a null field and the external
        // transaction token, then holds one list per product. The product type subs encodes as 1
        // and the unknown foo as 0.
        assertEquals(List.of(Arrays.asList(null, "t1", List.of(List.of("p1", "ot", 1), Arrays.asList("p2", null, 0)))), out);
    }

    @Test public void forwardsSignInTaskOutcome() {
        Function1<Object, Unit> sink = r -> { out.add(r.toString()); return Unit.INSTANCE; };
        // Cases 19 and 21 turn a failure into Kotlin Failure results with fixed SignInError
        // messages.
        done(null, new Exception("x")).addOnFailureListener(new CallbackAdapter(sink, 19)).addOnFailureListener(new CallbackAdapter(sink, 21));
        // Case 0 reports a failure as a Success that wraps an AuthorizationFailure.
        new CallbackAdapter(sink, 0).onFailure(new Exception());
        // Cases 18 and 0 pass the success value on unwrapped.
        done("v", null).addOnSuccessListener(new CallbackAdapter(sink, 18)).addOnSuccessListener(new CallbackAdapter(sink, 0));
        assertEquals("Failure(signin.SignInError: clearAuthorizationToken failed)", out.get(0));
        assertEquals("Failure(signin.SignInError: revokeAccess failed)", out.get(1));
        assertTrue(out.get(2).toString().startsWith("Success(signin.AuthorizationFailure"));
        assertEquals(List.of("v", "v"), out.subList(3, 5));
    }

    @Test public void setsSamplingPeriodFromChannelCall() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The gyroscope has to exist so the handler has a sensor to register against.
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        SensorsBridge bridge = new SensorsBridge(manager);
        SensorEventListener l = new SensorEventListener() { public void onSensorChanged(SensorEvent e) {} public void onAccuracyChanged(Sensor s, int a) {} };
        // A listener is preset so that changing the period registers it again at the new rate.
        bridge.gyroscopeStreamHandler.sensorEventListener = l;
        ScriptExecutor messenger = new ScriptExecutor();
        new MethodChannel(messenger, "sensors/method", ChannelCodec.INSTANCE, null).b(new CallbackAdapter(bridge, 0));
        // A known method gets a non-null encoded reply. An unknown one gets a null reply, the
        // method channel's not-implemented answer.
        messenger.u("sensors/method", ChannelCodec.INSTANCE.encodeMethodCall(new MethodCall("setGyroscopeSamplingPeriod", 20000)), out::add);
        messenger.u("sensors/method", ChannelCodec.INSTANCE.encodeMethodCall(new MethodCall("foo", 1)), out::add);
        assertEquals(20000, bridge.gyroscopeStreamHandler.samplingPeriod);
        assertTrue(shadowOf(manager).hasListener(l, bridge.gyroscopeStreamHandler.sensor));
        assertNotNull(out.get(0));
        assertNull(out.get(1));
    }
}
