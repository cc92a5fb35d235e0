/*
 * Tests CallbackAdapter, built from an integer and one or two targets, across the roles it takes:
 * Sentry feedback and scope callbacks, billing delivery, image forwarding, sign-in failures,
 * token-cache cleanup, Task completion routing and component factories. `done` builds a Task that
 * is already complete, so listeners added to it run right away. Some tests change global Sentry
 * options or a shadowed package manager and then set them back within the same test.
 */
package app.callbacks2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;
import app.bridge.*;
import app.camera2.config.ImageReaderProxy;
import app.dispatch.Job;
import beginsignin.BeginSignInController;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.internal.firebase_auth_api.*;
import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.gms.tasks.*;
import com.google.firebase.messaging.FirebaseMessagingService;
import components.Component;
import info.DeviceInfo;
import io.sentry.*;
import io.sentry.android.core.*;
import io.sentry.android.core.internal.gestures.g_2;
import io.sentry.protocol.SentryId;
import java.lang.ref.WeakReference;
import java.util.*;
import kotlin.jvm.internal.Ref;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import platform.PlatformValue;
import signinintent.SignInIntentController;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    final List<Object> out = new ArrayList<>();

    static Task<Object> done(Object v, Exception e) {
        TaskCompletionSource<Object> t = new TaskCompletionSource<>();
        // A null exception always means success, even when the value is also null.
        if (e == null) t.setResult(v); else t.setException(e);
        return t.getTask();
    }

    @Test public void showsFeedbackFormOnLiveActivityUnlessShakeEnabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        f2_2 form = new f2_2(activity, null);
        new CallbackAdapter(0, form, new WeakReference<>(activity)).a();
        // A live activity with shake disabled gets its form shown.
        assertTrue(form.showing);
        f2_2 other = new f2_2(activity, null);
        SentryFeedbackOptions.ShakeOptions shake = Sentry.getCurrentScopes().getOptions().getFeedbackOptions().x;
        // These options come from the global Sentry scopes, so the flag is switched off again
        // before the next step.
        shake.onShakeEnabled = true;
        new CallbackAdapter(0, other, new WeakReference<>(activity)).a();
        shake.onShakeEnabled = false;
        activity.finish();
        new CallbackAdapter(0, other, new WeakReference<>(activity)).a();
        // No feedback form is shown either with shake enabled or after the activity is finished.
        assertFalse(other.showing);
    }

    @Test public void writesBaggageOnce() {
        Scope scope = new Scope();
        SentryId replay = new SentryId();
        scope.setReplayId(replay);
        SentryOptions options = new SentryOptions();
        options.setDsn("https://pk@o1.ingest.example/1");
        options.setRelease("1.0");
        options.setOrgId("o");
        CallbackAdapter adapter = new CallbackAdapter(0, scope, options);
        PropagationContext pc = scope.withPropagationContext(adapter);
        Map<String, String> m = pc.e.a;
        // The baggage takes the propagation context's trace id and the public key from the DSN's
        // user part, along with the release, the replay id and the org id; no environment was set,
        // so that entry is null.
        assertEquals(Arrays.asList(pc.a.toString(), "pk", "1.0", null, replay.toString(), "o"), Arrays.asList(m.get("sentry-trace_id"),
                m.get("sentry-public_key"), m.get("sentry-release"), m.get("sentry-environment"), m.get("sentry-replay_id"), m.get("sentry-org_id")));
        assertFalse(pc.e.f);
        m.clear();
        scope.withPropagationContext(adapter);
        // Applying the adapter again after the map is cleared writes nothing, so the baggage is
        // filled only once.
        assertTrue(m.isEmpty());
        Scope plain = new Scope();
        plain.withPropagationContext(new CallbackAdapter(0, plain, options));
        // A scope with no replay id gets no replay entry in its baggage.
        assertFalse(plain.getPropagationContext().e.a.containsKey("sentry-replay_id"));
    }

    @Test public void deliversBillingPayloadToPigeonCallback() {
        a_2 billing = new a_2();
        billing.a = true;
        Payload payload = new Payload("p");
        PigeonCallback cb = r -> out.add(r);
        // The payload passes through two CallbackDispatcher layers before reaching `cb`, wrapped
        // in a ResultWrapper.
        new CallbackAdapter(0, billing, new CallbackDispatcher(new CallbackDispatcher(cb, 0), 0)).deliver(payload);
        // Delivering the payload also switches `billing.a` from true to false.
        assertFalse(billing.a);
        assertSame(payload, ((results.ResultWrapper) out.get(0)).value);
    }

    @Test public void forwardsCapturedReplyToSink() {
        za captured = new za(null, null, null);
        ImageReaderProxy other = () -> null;
        // The sink receives the captured `za` itself, not whatever the reader passed in would
        // provide.
        new CallbackAdapter(0, captured, (app.camera2.config.ResultSink) out::add).onImageAvailable(other);
        assertEquals(List.of(captured), out);
    }

    @Test public void postsOneTapFailureUnlessCancelled() {
        BeginSignInController begin = new BeginSignInController(Runnable::run, out::add);
        // A generic failure becomes a NoCredentialError whose message names the begin sign-in
        // step.
        done(null, new Exception("boom")).addOnFailureListener(new CallbackAdapter(3, begin, new CancellationSignal()));
        // A `d_2` failure built with 14 becomes an InterruptedError instead.
        done(null, new d_2(14, "x")).addOnFailureListener(new CallbackAdapter(3, begin, new CancellationSignal()));
        new CallbackAdapter(1, new SignInIntentController(Runnable::run, out::add), new CancellationSignal()).onFailure(new Exception("boom"));
        CancellationSignal cancelled = new CancellationSignal();
        cancelled.cancel();
        // A cancelled signal stops the failure from being posted, so only three entries are
        // recorded.
        new CallbackAdapter(3, begin, cancelled).onFailure(new Exception("late"));
        assertEquals(3, out.size());
        assertTrue(out.get(0) instanceof errors.NoCredentialError);
        assertEquals("During begin sign in, failure response from one tap: boom", ((Exception) out.get(0)).getMessage());
        assertTrue(out.get(1) instanceof errors.InterruptedError);
        assertEquals("During get sign-in intent, failure response from one tap: boom", ((Exception) out.get(2)).getMessage());
    }

    @Test public void dropsPendingTokenRequest() {
        TokenCache cache = new TokenCache();
        Task<Object> t = done("tok", null);
        cache.pending.put("k", t);
        cache.pending.put("j", t);
        // The continuation removes key "k" and returns the task it was given.
        assertSame(t, t.continueWith(new CallbackAdapter(0, cache, "k")).getResult());
        // An absent key changes nothing, so only "j" is left.
        t.continueWith(new CallbackAdapter(0, cache, "absent"));
        assertEquals(Set.of("j"), cache.pending.keySet());
    }

    @Test public void bindsAndClearsScopeTransaction() {
        Scope scope = new Scope();
        ITransaction tx = new ITransaction() {};
        // Handler 12 puts the transaction on the scope.
        new CallbackAdapter(12, new g_2(), tx).run(scope);
        assertSame(tx, scope.getTransaction());
        // Handler 10 clears the scope's transaction only if it is the one the handler was given; a
        // different transaction leaves `tx` in place.
        scope.withTransaction(new CallbackAdapter(10, new ITransaction() {}, scope));
        assertSame(tx, scope.getTransaction());
        scope.withTransaction(new CallbackAdapter(10, tx, scope));
        assertNull(scope.getTransaction());
        r3_2 tracer = new r3_2();
        scope.setTransaction(tracer);
        // Handler 8 clears the transaction when it matches the tracer.
        scope.withTransaction(new CallbackAdapter(8, tracer, scope));
        assertNull(scope.getTransaction());
        g_2 tracker = new g_2();
        tracker.e = tx;
        scope.setTransaction(tx);
        // Handler 13 clears the transaction when it matches the one held in `tracker.e`.
        scope.withTransaction(new CallbackAdapter(13, tracker, scope));
        assertNull(scope.getTransaction());
        scope.setTransaction(tx);
        // Handler 9 clears the transaction when it matches `tx`.
        new CallbackAdapter(9, new ActivityLifecycleIntegration(), tx).run(scope);
        assertNull(scope.getTransaction());
        Ref.BooleanRef ref = new Ref.BooleanRef();
        SentryId id = new SentryId();
        // Handler 14 sets `ref` to true and stores the replay id on the scope.
        new CallbackAdapter(14, ref, id).run(scope);
        // Handler 0 with two strings stores the second string in the scope's contexts under the
        // first.
        new CallbackAdapter(0, "device", "pixel").run(scope);
        assertTrue(ref.element);
        assertEquals(id, scope.getReplayId());
        assertEquals("pixel", scope.getContexts().get("device"));
    }

    @Test public void routesTaskCompletion() {
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        Intent intent = new Intent("x");
        service.onStartCommand(intent, 0, 1);
        // Completing the task makes the service stop itself.
        done(null, null).addOnCompleteListener(new CallbackAdapter(0, service, intent));
        assertTrue(shadowOf(service).isStoppedBySelf());
        ResultHandler handler = (v, e) -> out.add(v + "/" + e);
        // Handlers 17, 20 and 27 pass the outcome to the handler in different forms: result with
        // no error, null for both, and no result with the exception.
        done("r", null).addOnCompleteListener(new CallbackAdapter(17, null, handler));
        done("r", null).addOnCompleteListener(new CallbackAdapter(20, null, handler));
        done(null, new Exception("bad")).addOnCompleteListener(new CallbackAdapter(27, null, handler));
        assertEquals(List.of("r/null", "null/null", "null/java.lang.Exception: bad"), out);
        Job job = new Job(), completion = new Job();
        done("r", null).addOnCompleteListener(new CallbackAdapter(23, null, job));
        done("r", null).addOnCompleteListener(new CallbackAdapter(24, null, completion));
        // Handler 23 stores the result, while handler 24 marks completion and leaves the value
        // null.
        assertEquals(Arrays.asList("r", null, true), Arrays.asList(job.value, completion.value, completion.completed));
    }

    @Test public void buildsPlatformInfoComponents() {
        Context ctx = RuntimeEnvironment.getApplication();
        k_2 k = new k_2();
        k.components.put(Context.class, ctx);
        // Marking the device as a television and setting an installer name whose text contains a
        // space.
        shadowOf(ctx.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEVISION, true);
        ctx.getPackageManager().setInstallerPackageName(ctx.getPackageName(), "com.x store");
        String[] values = new String[4];
        // The four PlatformValue indexes give the target SDK, the minimum SDK, "tv" and the
        // installer name with its space replaced by an underscore.
        for (int i = 0; i < 4; i++) values[i] = ((DeviceInfo) new CallbackAdapter(4, "n", new PlatformValue(i)).call(k)).value;
        assertArrayEquals(new String[] {"" + ctx.getApplicationInfo().targetSdkVersion, "" + ctx.getApplicationInfo().minSdkVersion, "tv", "com.x_store"}, values);
        shadowOf(ctx.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEVISION, false);
        // Without the television feature, index 2 gives an empty string.
        assertEquals("", ((DeviceInfo) new CallbackAdapter(4, "n", new PlatformValue(2)).call(k)).value);
        // Handler 1 builds its result by calling the Component's factory with the container.
        assertEquals("made", new CallbackAdapter(1, "label", new Component(c -> "made")).call(k));
    }
}
