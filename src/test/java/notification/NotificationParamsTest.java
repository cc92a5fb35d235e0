/*
 * Exercises NotificationParams, whose many constructors each wrap a different target (a
 * notification Bundle, a root map, a text Layout, a binder payload, a listener owner, an integer
 * kind and others), with its methods then acting on that target. Each test builds one instance and
 * drives it. It then checks returned values, changed fields of the wrapped objects, or messages
 * captured by Robolectric's ShadowLog. Robolectric supplies the Bundle, Parcel, Binder, Looper and
 * log shadows, so no device is needed.
 */
package notification;

import static org.junit.Assert.*;

import android.content.BroadcastReceiver;
import android.graphics.Color;
import android.os.*;
import android.text.*;
import android.text.style.ForegroundColorSpan;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.profileinstaller.ProfileInstallReceiver;
import app.bridge.Request;
import cameracompat.QuirkCollection;
import cameracontrol.*;
import callbacks.ListenerKeyHolder;
import com.google.android.gms.common.api.internal.*;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.internal.firebase_auth_api.*;
import com.google.android.gms.tasks.*;
import com.google.firebase.auth.FirebaseAuth;
import common.TelemetryPayload;
import concurrent.ResultCompleter;
import devicequirks.QuirkRegistry;
import engine.*;
import fragments.*;
import frames.StackFrameBuilder;
import futureutil.ChainedFuture;
import heatmap.*;
import identity.*;
import io.sentry.ILogger;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.b3_2;
import io.sentry.protocol.*;
import io.sentry.protocol.k_2;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import listeners.*;
import messaging.ChannelCodec;
import mfa.TotpEnrollmentSecret;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import results.*;
import telemetry.ServiceClient;

@RunWith(RobolectricTestRunner.class)
public class NotificationParamsTest {
    /**
     * No-op logger for value() calls that are expected to succeed; the failure case passes its own
     * collecting logger instead.
     */
    static final ILogger LOG = (l, m, t) -> {};

    /**
     * Returns the messages Robolectric captured for one tag, in logging order; assertions compare
     * whole lists, so any extra message under the tag fails them.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void readsNotificationBundle() {
        Bundle b = new Bundle();
        // The title uses the gcm.notification prefix but is read back as gcm.n.title, so lookups
        // are expected to accept either prefix; #FF0000 becomes -65536, opaque red as a signed
        // ARGB int.
        for (String[] kv : new String[][]{{"gcm.notification.title", "Hi"}, {"gcm.n.light_settings", "[\"#FF0000\",100,200]"}, {"gcm.n.vibrate_timings", "[0,250,250]"}, {"gcm.n.event_time", "1700000000000"}, {"gcm.n.e", "1"}, {"google.c.a.c_id", "42"}, {"from", "/topics/x"}}) b.putString(kv[0], kv[1]);
        NotificationParams p = new NotificationParams(b);
        assertEquals("Hi", p.getValue("gcm.n.title"));
        assertArrayEquals(new int[]{-65536, 100, 200}, p.getLightSettings());
        assertArrayEquals(new long[]{0, 250, 250}, p.getVibrateTimings());
        assertEquals(Long.valueOf(1700000000000L), p.getEventTime());
        // The flag counts as set for the string 1 here; the next test shows that true does not.
        assertTrue(NotificationParams.isNotificationFlagSet(b) && p.getBoolean("gcm.n.e"));
        // Every gcm-prefixed key is expected to be dropped from the copy, leaving only the other
        // two.
        assertEquals(Set.of("google.c.a.c_id", "from"), p.copyFilteredBundle().keySet());
        assertEquals("title", NotificationParams.stripNotificationPrefix("gcm.n.title"));
    }

    @Test
    public void rejectsInvalidNotificationValues() {
        Bundle b = new Bundle();
        // Each value is malformed: a single vibration timing, a two-element light setting, a
        // non-numeric count and a flag spelled true; each read yields null or false.
        b.putString("gcm.n.vibrate_timings", "[500]");
        b.putString("gcm.n.light_settings", "[\"#FF0000\",1]");
        b.putString("gcm.n.count", "abc");
        b.putString("gcm.n.e", "true");
        NotificationParams p = new NotificationParams(b);
        assertNull(p.getVibrateTimings());
        assertNull(p.getLightSettings());
        assertNull(p.getInteger("gcm.n.count"));
        assertFalse(NotificationParams.isNotificationFlagSet(b));
        // One message per rejected parse, in call order; the flag check logs nothing.
        assertEquals(List.of("User defined vibrateTimings is invalid: [500]. Skipping setting vibrateTimings.",
                "LightSettings is invalid: [\"#FF0000\",1]. Skipping setting LightSettings",
                "Couldn't parse value of count(abc) into an int"), logs("NotificationParams"));
    }

    @Test
    public void writesObjectsIntoNestedMaps() throws IOException {
        HashMap root = new HashMap();
        NotificationParams w = new NotificationParams(root);
        w.M("a").N(true);
        w.M("l").value(LOG, Arrays.asList(1, "x"));
        w.M("o").a().M("k").r("v").d();
        w.M("d").value(LOG, new Date(0));
        w.M("u").value(LOG, TimeUnit.SECONDS);
        w.M("p").value(LOG, new long[]{1, 2});
        // The TreeMap holds one value with no known written form; only that entry is expected to
        // be dropped while ok survives.
        w.M("m").value(LOG, new TreeMap(Map.of("bad", new Object(), "ok", 1)));
        // Expected written forms: Date as ISO-8601 UTC text, the enum by name, long[] as a list of
        // Longs, and an inner map for o.
        assertEquals(Map.of("a", true, "l", List.of(1, "x"), "o", Map.of("k", "v"), "d", "1970-01-01T00:00:00.000Z", "u", "SECONDS", "p", List.of(1L, 2L), "m", Map.of("ok", 1)), root);
        List<String> logged = new ArrayList<>();
        // An unknown object at the top level logs exactly one failure message through the supplied
        // logger.
        w.value((l, m, t) -> logged.add(m), new Object());
        assertEquals(List.of("Failed serializing unknown object."), logged);
        // After all the writes, one element is expected to remain on the writer's stack, and with
        // a map on top a string write is refused.
        assertEquals(1, ((ArrayDeque) w.value).size());
        assertEquals("Invalid stack state, expected array or string on top", assertThrows(IllegalStateException.class, () -> w.r("x")).getMessage());
    }

    @Test
    public void buildsExceptionListFromCausesAndSuppressed() {
        IllegalStateException t = new IllegalStateException("boom", new IOException("io"));
        t.addSuppressed(new IllegalArgumentException("s"));
        ArrayDeque<SentryException> out = new ArrayDeque<>();
        AtomicInteger counter = new AtomicInteger();
        // Expected tuples: the root gets generic with 0/1, the suppressed exception 1/2 and the
        // cause chained with 1/3; the counter ends at 3, one step per exception, and the root,
        // walked first, sits last in the deque.
        new NotificationParams(new StackFrameBuilder(), 0).collectExceptions(t, counter, new HashSet(), out, "generic");
        assertEquals(List.of("IOException/chained/1/3", "IllegalArgumentException/suppressed/1/2", "IllegalStateException/generic/0/1"),
                out.stream().map(e -> e.a + "/" + e.f.a + "/" + ((k_2) e.f).G + "/" + ((k_2) e.f).F).collect(Collectors.toList()));
        SentryException ise = out.getLast();
        assertEquals("java.lang boom " + Thread.currentThread().getId(), ise.c + " " + ise.b + " " + ise.d);
        List frames = ise.e.a;
        // The innermost frame, this test method, is expected at the end of the frame list.
        assertEquals("buildsExceptionListFromCausesAndSuppressed", ((SentryStackFrame) frames.get(frames.size() - 1)).function);
        assertEquals(3, counter.get());
    }

    @Test
    public void exceptionWalkStopsAtCyclesAndUnwrapsMechanisms() {
        Exception a = new Exception("a"), b = new Exception("b", a);
        // a and b are each other's cause; the walk is expected to record each once and stop
        // instead of looping.
        a.initCause(b);
        ArrayDeque<SentryException> out = new ArrayDeque<>();
        NotificationParams p = new NotificationParams(new StackFrameBuilder(), 0);
        p.collectExceptions(a, new AtomicInteger(), new HashSet(), out, null);
        assertEquals(List.of("b", "a"), out.stream().map(e -> e.b).collect(Collectors.toList()));
        k_2 m = new k_2();
        m.a = "UncaughtExceptionHandler";
        m.d = false;
        Thread thread = new Thread();
        out.clear();
        // The a_2 wrapper is expected to be unwrapped: only the RuntimeException is listed, it
        // keeps the given k_2 instance and takes its thread id from the given thread.
        p.collectExceptions(new io.sentry.exception.a_2(m, new RuntimeException("r"), thread, true), new AtomicInteger(), new HashSet(), out, null);
        SentryException e = out.getFirst();
        assertTrue(out.size() == 1 && e.f == m && "UncaughtExceptionHandler".equals(m.a) && e.d == thread.getId() && e.e.c);
        // An empty frame list is expected to leave e null.
        assertNull(NotificationParams.toSentryException(a, m, null, List.of(), false).e);
    }

    @Test
    public void measuresTextLayoutAndDominantColour() {
        SpannableString s = new SpannableString("hello world");
        // Red covers all 11 characters with zero alpha and green only the first 5; the expected
        // -65536 is the wider red span made opaque.
        s.setSpan(new ForegroundColorSpan(0x00FF0000), 0, 11, 0);
        s.setSpan(new ForegroundColorSpan(Color.GREEN), 0, 5, 0);
        Layout layout = StaticLayout.Builder.obtain(s, 0, 11, new TextPaint(), 200).setEllipsize(TextUtils.TruncateAt.END).setEllipsizedWidth(150).build();
        NotificationParams p = new NotificationParams(layout, 0);
        assertEquals(Integer.valueOf(-65536), p.l());
        assertEquals(layout.getLineCount(), p.e());
        assertEquals(layout.getLineTop(0) + "/" + layout.getLineBottom(0), p.q(0) + "/" + p.B(0));
        assertEquals("0.0/150.0", p.I(0) + "/" + p.f(0));
        Layout plain = StaticLayout.Builder.obtain("plain", 0, 5, new TextPaint(), 200).build();
        NotificationParams q = new NotificationParams(plain, 0);
        assertNull(q.l());
        assertEquals(plain.getLineRight(0), q.f(0), 0);
    }

    @Test
    public void setsHeatmapOptionsWithinBounds() {
        // Kind 21 creates HeatmapOptions with radius 20, opacity 0.7 and the provider's default
        // gradient.
        NotificationParams p = new NotificationParams(21);
        HeatmapOptions o = (HeatmapOptions) p.value;
        assertTrue(o.radius == 20 && o.opacity == 0.7 && o.gradient == HeatmapProvider.DEFAULT_GRADIENT);
        o0_2 g = new o0_2(new int[]{Color.BLUE}, new float[]{1f});
        ArrayList pts = new ArrayList(List.of("p"));
        p.setRadius(30);
        p.setOpacity(0.5);
        p.setScale(2.5);
        p.setFilter(g);
        p.setPoints(pts);
        assertTrue(o.radius == 30 && o.opacity == 0.5 && o.maxIntensity == 2.5 && o.gradient == g && o.points == pts);
        // 51 is past the radius bound, opacity 1.5 lies outside [0, 1] and an empty point list is
        // refused, each with its own message.
        assertEquals("Radius not within bounds.", assertThrows(IllegalArgumentException.class, () -> p.setRadius(51)).getMessage());
        assertEquals(51, o.radius);
        assertEquals("Opacity must be in range [0, 1]", assertThrows(IllegalArgumentException.class, () -> p.setOpacity(1.5)).getMessage());
        assertEquals("No input points.", assertThrows(IllegalArgumentException.class, () -> p.setPoints(new ArrayList())).getMessage());
    }

    @Test
    public void forwardsMessengerCalls() {
        NotificationParams m = new NotificationParams(new LocationManagerHolder(), 0);
        List<Object> got = new ArrayList<>();
        // The handler records each message and echoes it back as the reply.
        m.j("ch", (msg, reply) -> {
            got.add(msg);
            reply.reply(msg);
        });
        ByteBuffer buf = ByteBuffer.wrap(new byte[]{1});
        m.v("ch", buf);
        m.u("ch", buf, got::add);
        m.p("ch", null, m.C(ChannelCodec.INSTANCE));
        m.u("ch", buf, got::add);
        // Expected order: the handler's copy from v, its copy from u, the echoed reply, then null
        // for the u call made after p registered a null handler.
        assertEquals(Arrays.asList(buf, buf, buf, null), got);
    }

    @Test
    public void opensNavigationChannel() {
        ScriptExecutor executor = new ScriptExecutor();
        new NotificationParams(executor);
        Object[] reply = new Object[1];
        // A pushRoute method call on the navigation channel is expected to be answered with the
        // UTF-8 JSON text [null].
        executor.u("flutter/navigation", ByteBuffer.wrap("{\"method\":\"pushRoute\",\"args\":\"/x\"}".getBytes()), r -> reply[0] = r);
        assertEquals("[null]", java.nio.charset.StandardCharsets.UTF_8.decode((ByteBuffer) reply[0]).toString());
    }

    @Test
    public void sendsTelemetryOverBinder() {
        List<Object> got = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // The first transaction succeeds and the second throws, covering both outcomes
                // with one binder.
                if (got.size() > 0) throw new RemoteException("down");
                data.enforceInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
                // Recorded: transaction code 1, flags 1 (one-way), then the ints 1 and 7 and the
                // string list.
                got.addAll(List.of(code, flags, data.readInt(), data.readInt(), data.createStringArrayList()));
                return true;
            }
        };
        NotificationParams call = new NotificationParams(new TelemetryPayload(7, List.of("a")), 14);
        TaskCompletionSource src = new TaskCompletionSource();
        call.accept(new ServiceClient(remote), src);
        assertEquals(List.of(1, 1, 1, 7, List.of("a")), got);
        assertTrue(src.getTask().isSuccessful());
        TaskCompletionSource failed = new TaskCompletionSource();
        // A failing transaction is expected to propagate RemoteException and leave the task source
        // incomplete.
        assertThrows(RemoteException.class, () -> call.accept(new ServiceClient(remote), failed));
        assertFalse(failed.getTask().isComplete());
    }

    @Test
    public void requestsCredentialAndCompletesFromCallback() {
        List<Object> got = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                data.enforceInterface("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                // The fake service answers through the callback binder it was sent: status 0, then
                // a bundle whose id the task result must carry.
                IBinder callback = data.readStrongBinder();
                got.addAll(List.of(code, data.readInt(), data.readBundle().getString("type")));
                Parcel result = Parcel.obtain();
                result.writeInterfaceToken(CredentialResultCallback.DESCRIPTOR);
                result.writeInt(0);
                Bundle credential = new Bundle();
                credential.putString("id", "c1");
                result.writeBundle(credential);
                return callback.transact(1, result, null, 0);
            }
        };
        Bundle data = new Bundle();
        data.putString("type", "password");
        TaskCompletionSource src = new TaskCompletionSource();
        new NotificationParams(new GetCredentialRequest(data), 0).accept(new CredentialClient(remote), src);
        assertEquals(List.of(1, 1, "password"), got);
        assertEquals("c1", ((Bundle) src.getTask().getResult()).getString("id"));
    }

    @Test
    public void releasesListenerOnce() {
        p5_2 state = new p5_2();
        ListenerKeyHolder holder = new ListenerKeyHolder();
        ListenerRegistry registry = new ListenerRegistry();
        j_2 key = new j_2();
        registry.listeners.put(key, "L");
        // The first cancel, with a null event, clears b but leaves the listener, because the
        // holder has no key yet; the second, with the key set, removes it.
        state.b = true;
        state.c = holder;
        state.d = registry;
        NotificationParams p = new NotificationParams(new ListenerOwner(state), 0);
        p.cancelPendingRequest(null);
        assertFalse(state.b);
        assertEquals(1, registry.listeners.size());
        holder.listenerKey = key;
        p.cancelPendingRequest(new events.ListenerEvent() {});
        assertTrue(registry.listeners.isEmpty());
    }

    @Test
    public void deliversFocusResultsToRequest() {
        List<Object> got = new ArrayList<>();
        NotificationParams p = new NotificationParams((Request) got::add, 0);
        FocusMeteringResultData r = new FocusMeteringResultData();
        RuntimeException e = new RuntimeException("x");
        // Success is wrapped directly, a plain error goes inside an ErrorWrapper, and a cancelled
        // CameraErrorCode yields a wrapper whose value is null.
        p.onSuccess(r);
        p.handleError(e);
        p.handleError(new CameraErrorCode("cancelled"));
        assertEquals(List.of(new ResultWrapper(r), new ResultWrapper(new ErrorWrapper(e))), got.subList(0, 2));
        assertNull(((ResultWrapper) got.get(2)).value);
    }

    @Test
    public void turnsTotpResponseIntoSecret() {
        k2 resp = new k2();
        resp.a = "sess";
        resp.b = "SECRET";
        resp.c = 6;
        resp.d = "SHA1";
        resp.e = 30;
        resp.f = 1700000000L;
        FirebaseAuth auth = FirebaseAuth.getInstance("app");
        NotificationParams p = new NotificationParams(auth, 0);
        // Continuing a successful task turns the response into a TotpEnrollmentSecret bound to the
        // same auth instance.
        TotpEnrollmentSecret s = (TotpEnrollmentSecret) Tasks.forResult((Object) resp).continueWithTask(p).getResult();
        assertEquals("SECRET SHA1 6 30 1700000000 sess", s.secretKey + " " + s.hashAlgorithm + " " + s.codeLength + " " + s.codeIntervalSeconds + " " + s.enrollmentDeadline + " " + s.sessionInfo);
        assertSame(auth, s.auth);
        Exception failure = new Exception("f");
        // A failed task passes its exception through unchanged; a response of the wrong type, or
        // one with an empty secret, fails with IllegalArgumentException.
        assertSame(failure, Tasks.forException(failure).continueWithTask(p).getException());
        Exception wrong = Tasks.forResult((Object) new e2_2() {}).continueWithTask(p).getException();
        assertTrue(wrong instanceof IllegalArgumentException && wrong.getMessage().startsWith("Response should be an instance of StartTotpMfaEnrollmentResponse but was "));
        resp.b = "";
        assertTrue(Tasks.forResult((Object) resp).continueWithTask(p).getException() instanceof IllegalArgumentException);
    }

    @Test
    public void handsBackPermissionResults() {
        FragmentHost host = new FragmentHost();
        // Only f0 is active: the first result reaches f0 and consumes its record, the second finds
        // f1 unknown and the third finds nothing pending; only the last two log.
        host.fragmentStore.active.put("f0", new Object());
        host.pendingLaunches.add(new LaunchRecord("f0"));
        host.pendingLaunches.add(new LaunchRecord("f1"));
        NotificationParams p = new NotificationParams(host, 0);
        Map<String, Boolean> result = new LinkedHashMap<>(Map.of("android.permission.CAMERA", true));
        p.onPermissionsResult(result);
        assertEquals(1, host.pendingLaunches.size());
        p.onPermissionsResult(result);
        p.onPermissionsResult(result);
        assertEquals(List.of("Permission request result delivered for unknown Fragment f1", "No permissions were requested for " + p), logs("FragmentManager"));
    }

    @Test
    public void providerResolvesAfterSingleAssignment() {
        NotificationParams p = new NotificationParams(19);
        // get fails before assignment, a second assignment fails, and the first supplier's value
        // is kept.
        assertThrows(IllegalStateException.class, p::get);
        NotificationParams.assignCallback(p, () -> "v");
        assertThrows(IllegalStateException.class, () -> NotificationParams.assignCallback(p, () -> "w"));
        assertEquals("v", p.get());
    }

    @Test
    public void attachesCompleterOnce() {
        ChainedFuture chain = new ChainedFuture();
        NotificationParams p = new NotificationParams(chain, 0);
        ResultCompleter c = new ResultCompleter();
        // attachCompleter stores the completer on the chain and returns a label wrapping the
        // chain's toString; a second attach fails.
        assertEquals("FutureChain[" + chain + "]", p.attachCompleter(c));
        assertSame(c, chain.completer);
        assertEquals("The result can only set once!", assertThrows(IllegalStateException.class, () -> p.attachCompleter(new ResultCompleter())).getMessage());
    }

    @Test
    public void appliesFunction() {
        transform.TransformInput in = new transform.TransformInput() {};
        // The wrapped function's output is returned as is.
        assertEquals("out:" + in, new NotificationParams((functions.UnaryFunction) x -> "out:" + x, 0).applyFunction(in));
    }

    @Test
    public void detectsMixedSdkVersions() {
        NotificationParams p = new NotificationParams(new SentryAndroidOptions(), 0);
        // n() is expected to stay false while a single io.sentry package is registered, ignoring
        // the other group, and to turn true once a second io.sentry package has a different
        // version.
        b3_2.d().a("maven:io.sentry:sentry", "8.0.0");
        b3_2.d().a("maven:other:lib", "1.0.0");
        assertFalse(p.n());
        b3_2.d().a("maven:io.sentry:sentry-android-core", "7.0.0");
        assertTrue(p.n());
    }

    @Test
    public void reportsProfileInstallResults() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        // Result code 1 logs RESULT_INSTALL_SUCCESS, 7 logs RESULT_IO_EXCEPTION with the throwable
        // attached and 9 logs an empty message; the receiver's result code follows each call.
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        NotificationParams p = new NotificationParams(receiver, 0);
        p.logCompressedProfile();
        p.onInstallResult(1, null);
        assertEquals(1, receiver.getResultCode());
        IOException io = new IOException("disk");
        p.onInstallResult(7, io);
        p.onInstallResult(9, null);
        assertEquals(9, receiver.getResultCode());
        assertEquals(List.of("DIAGNOSTIC_PROFILE_IS_COMPRESSED", "RESULT_INSTALL_SUCCESS", "RESULT_IO_EXCEPTION", ""), logs("ProfileInstaller"));
        assertSame(io, ShadowLog.getLogsForTag("ProfileInstaller").get(2).throwable);
    }

    @Test
    public void looksUpQuirk() {
        ExtraCroppingQuirk quirk = new ExtraCroppingQuirk();
        // Kind 20 is expected to take the quirk from QuirkRegistry.quirks, and to yield null when
        // that collection is null.
        QuirkRegistry.quirks = new QuirkCollection(List.of(quirk));
        assertSame(quirk, new NotificationParams(20).value);
        QuirkRegistry.quirks = null;
        assertNull(new NotificationParams(20).value);
    }
}
