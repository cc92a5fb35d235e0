/*
 * Builds ShareSession through many constructors, each giving it a separate role. The roles cover
 * launching share intents, building video, audio and camera configs, and tracking frame metrics.
 * They also cover building a JSON email action request, handling a user lookup reply, assembling
 * providers, keeping a listener set and merging map state. The tests set its generically named
 * fields directly and builder methods read them back. As a result, one field holds a bitrate in
 * one test and a size or a set in another.
 */
package app.share;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Range;
import android.util.Size;
import android.view.FrameMetrics;
import app.camera2.config.*;
import auth.*;
import camera.CameraId;
import com.google.android.gms.internal.firebase_auth_api.*;
import encoder.*;
import inject.InstanceProvider;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.c_2;
import io.sentry.android.core.j1_2;
import io.sentry.util.LazyEvaluator;
import io.sentry.util.g_2;
import java.io.File;
import java.util.*;
import mapinternal.MapDelegateWrapper;
import mapview.MapViewController;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.FrameMetricsBuilder;
import recording.RecordingSettings;
import registry.ResultListener;
import success.ShareSuccessManager;

@RunWith(RobolectricTestRunner.class)
public class ShareSessionTest {
    @Test
    public void shareIntentJob() {
        Application app = RuntimeEnvironment.getApplication();
        List<Object> heard = new ArrayList<>();
        ShareSuccessManager m = new ShareSuccessManager();
        // The callback records successes and ignores errors.
        m.callback = new io.flutter.plugin.common.a_2() {
            public void a(Object r) { heard.add(r); }
            public void c(String c, String msg, Object d) { }
        };
        ShareSession s = new ShareSession(app, m);
        ShareSession.startShareIntent(s, new Intent(Intent.ACTION_SEND));
        // With no activity, the first share reports the unavailable result and clears the
        // callback. The second share finds no callback, so heard keeps one entry.
        ShareSession.startShareIntent(s, new Intent(Intent.ACTION_SEND));
        assertEquals(List.of("dev.fluttercommunity.plus/share/unavailable"), heard);
        assertNull(m.callback);
        // Without an activity, the intent is started from the application with only
        // FLAG_ACTIVITY_NEW_TASK set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shadowOf(app).getNextStartedActivity().getFlags());
        // A second started intent is queued as well, so both shares launched one.
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertEquals(new File(app.getCacheDir(), "share_plus"), s.getShareCacheDir());
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        s.activity = a;
        ShareSession.startShareIntent(s, new Intent(Intent.ACTION_SEND));
        // Once an activity is set, sharing goes through startActivityForResult with request code
        // 22643.
        assertEquals(22643, shadowOf(a).getNextStartedActivityForResult().requestCode);
        // prefixBeforeSlash returns the part before the slash. It returns * when there is no slash
        // or the input is null.
        assertEquals(Arrays.asList("image", "*", "*"), Arrays.asList(ShareSession.prefixBeforeSlash("image/png"), ShareSession.prefixBeforeSlash("png"), ShareSession.prefixBeforeSlash(null)));
        assertThrows(NullPointerException.class, () -> new ShareSession(null, m));
    }

    @Test
    public void videoEncoderSettingsJob() {
        VideoProfile p = new VideoProfile();
        p.bitrate = 10_000_000; p.bitDepth = 8; p.frameRate = 30; p.width = 1280; p.height = 720; p.profile = 2;
        RecordingSettings rs = new RecordingSettings();
        CameraId hdr = new CameraId();
        hdr.bitDepth = 10;
        ShareSession s = new ShareSession("video/hevc", InputTimebase.UPTIME, rs, new Size(1280, 720), p, hdr, new Range<>(24, 30));
        VideoEncoderSettings v = (VideoEncoderSettings) s.get();
        // The expected 12,500,000 is 1.25 times the profile's 10,000,000, matching the 10-bit
        // request against the profile's 8 bits.
        assertEquals(12_500_000, v.bitrate);
        assertEquals(Arrays.asList(30, 30, 2), Arrays.asList(v.captureFrameRate, v.encodeFrameRate, v.profile));
        // An hevc request at 10 bits gets BT2020_HLG.
        assertSame(EncoderDataSpace.BT2020_HLG, v.dataSpace);
        assertEquals(new Size(1280, 720), v.resolution);
        rs.bitrate = 5_000_000;
        // After the recording settings bitrate is set to 5,000,000, the next get returns exactly
        // that value.
        assertEquals(5_000_000, ((VideoEncoderSettings) s.get()).bitrate);
        // A null timebase is rejected at construction.
        assertThrows(NullPointerException.class, () -> new ShareSession("video/avc", null, rs, new Size(1, 1), p, hdr, new Range<>(1, 1)));
    }

    @Test
    public void audioEncoderSettingsJob() {
        ShareSession s = new ShareSession(0, (byte) 0);
        // In order, the fields hold mime, timebase, profile, bitrate, capture rate, encode rate
        // and channel count, as the assertions read them.
        s.applicationContext = "audio/mp4a-latm"; s.activity = InputTimebase.UPTIME; s.sharePlusPendingFilePath = 2;
        s.sharePlusPendingTitle = 128000; s.sharePlusPendingSubject = 48000; s.listeners = 44100; s.view = 2;
        AudioEncoderSettings a = s.buildAudioEncoderConfig();
        assertEquals(Arrays.asList(2, 128000, 48000, 44100, 2), Arrays.asList(a.profile, a.bitrate, a.captureSampleRate, a.encodeSampleRate, a.channelCount));
        s.sharePlusPendingFilePath = -1;
        // With an AAC mime, a profile of -1 is rejected.
        assertEquals("Encoder mime set to AAC, but no AAC profile was provided.", assertThrows(IllegalArgumentException.class, s::buildAudioEncoderConfig).getMessage());
        s.sharePlusPendingTitle = null; s.view = null;
        // Both missing properties are named in one message, in that order.
        assertEquals("Missing required properties: bitrate channelCount", assertThrows(IllegalStateException.class, s::buildAudioEncoderConfig).getMessage());
    }

    @Test
    public void cameraStreamConfigJob() {
        ShareSession s = new ShareSession(0, (byte) 0);
        Size res = new Size(640, 480);
        s.sharePlusPendingTitle = res; s.applicationContext = new Size(1280, 960); s.listeners = new CameraId();
        s.activity = 1; s.view = new Range<>(15, 30); s.sharePlusPendingSubject = true;
        CameraErrorCode c = s.buildCameraConfig();
        assertSame(res, c.resolution);
        // The config carries the given resolution, zslDisabled, session type 1 and no capture
        // config.
        assertTrue(c.zslDisabled && c.sessionType == 1 && c.captureConfig == null);
        s.sharePlusPendingTitle = null; s.sharePlusPendingSubject = null;
        // Each missing required property is named in the message.
        assertEquals("Missing required properties: resolution zslDisabled", assertThrows(IllegalStateException.class, s::buildCameraConfig).getMessage());
    }

    @Test
    public void frameTrackingJob() throws Exception {
        List<String> logged = new ArrayList<>();
        SentryAndroidOptions o = new SentryAndroidOptions();
        o.setLogger((level, msg, t) -> logged.add(msg));
        ShareSession s = new ShareSession(new g_2(0), o);
        Activity a = Robolectric.buildActivity(Activity.class).get();
        s.addActivityFrameMetrics(a);
        // Five frames with draw durations of 10, 16, 20, 20 and 800 ms.
        for (long ms : new long[] {10, 16, 20, 20, 800}) {
            shadowOf(a.getWindow()).reportOnFrameMetricsAvailable(new FrameMetricsBuilder().setMetric(FrameMetrics.DRAW_DURATION, ms * 1_000_000).build());
        }
        c_2 c = s.collectFrameMetrics();
        // For these five frames, the collected counters read 5, 2 and 1.
        assertEquals(Arrays.asList(5, 2, 1), Arrays.asList(c.a, c.b, c.c));
        // The activity is kept in a weak map after registration.
        assertNotNull(((WeakHashMap) s.sharePlusPendingTitle).get(a));
        s.runOnMainThread(() -> { throw new IllegalStateException(); }, "X");
        s.runOnMainThread(() -> { throw new IllegalStateException(); }, null);
        // A failing task is logged with its name. One with no name logs nothing.
        assertEquals(List.of("Failed to execute X"), logged);
        o.setEnablePerformanceV2(true);
        // With performance V2 enabled, collection returns null.
        assertNull(s.collectFrameMetrics());
    }

    @Test
    public void emailActionRequestJob() throws Exception {
        JSONObject j = new JSONObject(new ShareSession(4).zza());
        // Request type 4 serializes to only the type and a client type.
        assertEquals("{\"requestType\":4,\"clientType\":\"CLIENT_TYPE_ANDROID\"}", j.toString());
        ShareSession s = new ShareSession(7);
        LinkSettings l = new LinkSettings();
        l.url = "https://x.test/a"; l.canHandleCodeInApp = true;
        s.activity = "a@x.test"; s.sharePlusPendingSubject = l; s.view = "cap";
        j = new JSONObject(s.zza());
        assertEquals(7, j.getInt("requestType"));
        assertEquals("https://x.test/a", j.getString("continueUrl"));
        assertEquals("cap", j.getString("captchaResp"));
        // For type 7, the continue URL and captcha response are written and clientType is left
        // out.
        assertFalse(j.has("clientType"));
        // Type 5 serializes as requestType 0.
        assertEquals(0, new JSONObject(new ShareSession(5).zza()).getInt("requestType"));
        assertThrows(NullPointerException.class, () -> new ShareSession(2, (byte) 0).zza());
    }

    @Test
    public void userLookupReplyJob() {
        List<String> errors = new ArrayList<>();
        List<Object> forwarded = new ArrayList<>();
        r0_2 cb = new r0_2() {
            public void p(k0_2 r) { }
            public void zza_2(String e) { errors.add(e); }
        };
        AuthMetadata meta = new AuthMetadata();
        s1_2 resp = new s1_2();
        v1_2 e0 = new v1_2(), e1 = new v1_2();
        e0.d = "old@x"; e1.d = "new@x";
        p1_2 user = new p1_2();
        user.f = new o1();
        user.f.a = List.of(e0, e1);
        n1_2 reply = new n1_2();
        reply.a = new o1();
        reply.a.a = List.of(user);
        ShareSession s = new ShareSession(new n9_2(), cb, "new@x", "e@x", true, meta, (r, u) -> forwarded.add(List.of(r, u)), resp);
        // Only the entry that matches the constructor's new@x receives e@x. The response and user
        // are forwarded together once.
        s.p(reply);
        assertEquals(Arrays.asList(null, "e@x"), Arrays.asList(e0.e, e1.e));
        assertTrue(user.j && user.k == meta);
        assertEquals(List.of(List.of(resp, user)), forwarded);
        reply.a.a = List.of();
        s.p(reply);
        s.zza_2("boom");
        // An empty user list reports No users. and forwards nothing. The error path passes boom
        // through.
        assertEquals(List.of("No users.", "boom"), errors);
        assertEquals(1, forwarded.size());
    }

    @Test
    public void providerAssemblyJob() {
        Application app = RuntimeEnvironment.getApplication();
        InstanceProvider ctx = () -> app;
        j1_2 scheduler = new j1_2((inject.Provider) () -> app, (inject.Provider) () -> null, (injectconfig.ConfigProvider) () -> null, 0);
        ShareSession s = new ShareSession(ctx, () -> null, () -> null, scheduler, () -> (java.util.concurrent.Executor) Runnable::run, () -> null, () -> null);
        a2_2 first = (a2_2) s.get();
        assertSame(app, first.a);
        assertEquals(25, ((j1_2) first.d).kind);
        // Each get builds a new object, with the application from the context provider placed in
        // it.
        assertNotSame(first, s.get());
    }

    @Test
    public void listenerRegistryJob() {
        Activity a = Robolectric.buildActivity(Activity.class).get();
        androidx.lifecycle.o_2 lc = new androidx.lifecycle.o_2() { };
        ShareSession s = new ShareSession(a, lc);
        ResultListener l = new ResultListener() { };
        s.f(l); s.f(l);
        assertEquals(1, ((Set) s.sharePlusPendingTitle).size());
        // Adding the same listener twice keeps one entry, and removing it twice leaves the set
        // empty without error.
        s.a(l); s.a(l);
        assertTrue(((Set) s.sharePlusPendingTitle).isEmpty());
        // The activity and lifecycle given to the constructor are returned as they were passed.
        assertSame(a, s.getActivity());
        assertSame(lc, s.getLifecycle().lifecycle);
    }

    @Test
    public void mapStateMergeJob() {
        Binder delegate = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The delegate reads the bundle the caller wrote, stores the transaction code as
                // zoom and writes the bundle back.
                data.enforceInterface("maps");
                Bundle state = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                state.putInt("zoom", code);
                reply.writeNoException();
                reply.writeInt(1);
                state.writeToParcel(reply, 0);
                return true;
            }
        };
        ShareSession s = new ShareSession(Robolectric.buildActivity(Activity.class).get(), (androidx.lifecycle.o_2) null);
        Bundle cached = new Bundle();
        cached.putInt("k", 1);
        MapViewController live = controller(new j1_2(new mapview.MapHost() { }, new MapDelegateWrapper(delegate, "maps", 0)), null);
        Bundle goneState = new Bundle();
        goneState.putInt("gone", 1);
        MapViewController idle = controller(null, cached), gone = controller(null, goneState);
        gone.disposed = true;
        ((Set) s.view).addAll(List.of(live, idle, gone));
        Bundle out = new Bundle();
        out.putString("app", "v");
        s.mergeBundleState(out);
        // The merge keeps the app value, takes zoom 7 from the live delegate's transaction code
        // and k from the idle controller's cached bundle.
        assertEquals(Arrays.asList("v", 7, 1), Arrays.asList(out.getString("app"), out.getInt("zoom"), out.getInt("k")));
        // The disposed controller's state is skipped.
        assertFalse(out.containsKey("gone"));
    }

    /**
     * Builds a controller whose map view helper holds the given delegate holder and cached bundle.
     */
    private static MapViewController controller(j1_2 holder, Bundle cached) {
        MapViewController c = new MapViewController();
        c.mapView = new MapViewController.MapView();
        c.mapView.delegateHelper = new a2_2();
        c.mapView.delegateHelper.b = holder;
        c.mapView.delegateHelper.c = cached;
        return c;
    }
}
