/*
 * Exercises j1_2 built through different constructors, and each test checks one behavior. The
 * behaviors are video frame gating for a recorder, naming and storing a scheduled future,
 * crop-region zoom, stream-size session checks, in-app URL launching, window layout fan-out,
 * object encoding, a char table read from a flat buffer, a lazily created singleton, a sign-in
 * follow-up request and a mapped flow collection. The tests share only the static frame helper,
 * and the singleton test clears the static instance before it starts.
 */
package io.sentry.android.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaCodec;
import android.util.Size;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

@RunWith(RobolectricTestRunner.class)
public class j1_2OtherRolesTest {
    /**
     * The BufferInfo flags alone decide whether the one-byte frame counts as a key frame.
     */
    static encoder.VideoFrame frame(int flags) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.flags = flags;
        return new encoder.VideoFrame(ByteBuffer.allocate(1), info);
    }

    @Test
    public void videoEncoderCallback() throws Exception {
        futures.Scheduler scheduler = new futures.Scheduler();
        recorder.VideoRecorder rec = new recorder.VideoRecorder();
        List<Object> written = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        // The notifier runs callbacks inline through Runnable::run, so drop codes are in codes
        // before onVideoFrame returns.
        rec.dropNotifier = new encoder.FrameNotifier(Runnable::run, codes::add);
        // Frames passed on for writing are collected through written::add, which is cast to
        // MuxerConfig.
        j1_2 emitter = new j1_2(scheduler, (recorder.MuxerConfig) written::add, rec, 0);
        encoder.VideoFrame delta = frame(0), key = frame(MediaCodec.BUFFER_FLAG_KEY_FRAME), next = frame(0);
        // A non-key frame arriving before any key frame is closed without being written and
        // reports drop code 3.
        emitter.onVideoFrame(delta);
        assertTrue(delta.closed);
        assertEquals(List.of(3), codes);
        // Once a key frame arrives, it and the later non-key frames are written in order, and each
        // one is closed.
        emitter.onVideoFrame(key);
        emitter.onVideoFrame(next);
        assertEquals(List.of(key, next), written);
        assertTrue(key.closed && next.closed);
        // An encoder error event completes the scheduler's future exceptionally.
        emitter.handleEvent(new encoder.Event("encode failed", null));
        assertTrue(scheduler.future.isCompletedExceptionally());
        // With the recorder stopping and no stopper, even a key frame is closed unwritten, so the
        // written count stays 2.
        rec.stopper = null;
        rec.stopping = true;
        encoder.VideoFrame late = frame(MediaCodec.BUFFER_FLAG_KEY_FRAME);
        emitter.onVideoFrame(late);
        assertTrue(late.closed);
        assertEquals(2, written.size());
    }

    @Test
    public void keyframeWaitsForAudio() throws Exception {
        recorder.VideoRecorder rec = new recorder.VideoRecorder();
        rec.started = true;
        rec.audioGate = () -> true;
        List<Integer> codes = new ArrayList<>();
        rec.dropNotifier = new encoder.FrameNotifier(Runnable::run, codes::add);
        j1_2 emitter = new j1_2(null, (recorder.MuxerConfig) f -> fail(), rec, 0);
        encoder.VideoFrame first = frame(MediaCodec.BUFFER_FLAG_KEY_FRAME), second = frame(MediaCodec.BUFFER_FLAG_KEY_FRAME);
        emitter.onVideoFrame(first);
        emitter.onVideoFrame(second);
        assertTrue(first.closed);
        assertSame(second, rec.cachedKeyframe);
        emitter.onVideoFrame(frame(0));
        assertTrue(second.closed);
        assertNull(rec.cachedKeyframe);
        assertEquals(List.of(3), codes);
    }

    @Test
    public void scheduleFuture() {
        concurrent.Slot slot = new concurrent.Slot();
        Callable<Object> task = new Callable<Object>() {
            public Object call() { return null; }
            public String toString() { return "C"; }
        };
        futures.Scheduler scheduler = new futures.Scheduler();
        j1_2 resolver = new j1_2(null, task, slot, 0);
        assertEquals("HandlerScheduledFuture-C", resolver.scheduleFuture(scheduler));
        assertSame(scheduler, slot.ref.get());
        scheduler.cancel();
        assertNull(slot.ref.get());
        futures.Scheduler noCallbacks = new futures.Scheduler();
        noCallbacks.callbacks = null;
        assertEquals("HandlerScheduledFuture-C", resolver.scheduleFuture(noCallbacks));
        assertSame(noCallbacks, slot.ref.get());
    }

    @Test
    public void cropRegionZoom() {
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(chars).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        j1_2 zoom = new j1_2(new camerapipe.CameraContext(new camerainfo.CameraMetadataImpl("0", chars)));
        List<Object> sent = new ArrayList<>();
        camerapipe.ZoomSession session = new camerapipe.ZoomSession() {
            public coroutines.PendingResult setParameters(Map p, java.util.concurrent.Executor e) { sent.add(p); return null; }
            public coroutines.PendingResult clearParameters(Set keys) { sent.add(keys); return null; }
        };
        assertEquals(new Rect(0, 0, 4000, 3000), zoom.getCropRegion());
        assertEquals(1.0f, zoom.getMaxZoomRatio(), 0f);
        zoom.applyZoom(2.0f, session);
        assertEquals(new Rect(1000, 750, 3000, 2250), zoom.getCropRegion());
        assertEquals(new Rect(1000, 750, 3000, 2250), ((Map) sent.get(0)).get(CaptureRequest.SCALER_CROP_REGION));
        zoom.applyZoom(0f, session);
        assertEquals(new Rect(0, 0, 4000, 3000), zoom.getCropRegion());
        zoom.resetZoom(session);
        assertEquals(Set.of(CaptureRequest.SCALER_CROP_REGION), sent.get(2));
        shadowOf(chars).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 8.0f);
        // The maximum ratio is read from the characteristics again, so setting the key afterwards
        // changes the result.
        assertEquals(8.0f, zoom.getMaxZoomRatio(), 0f);
    }

    @Test
    public void sessionSupport() {
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(chars).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(35, new Size(640, 480)).build());
        j1_2 check = new j1_2(new camerainfo.CameraMetadataImpl("0", chars), null, (sessions.SessionProvider) () -> null, 0);
        assertTrue(check.isSessionSupported(new app.camera2.config.SessionConfigData(35, List.of(new Size(640, 480)))));
        assertFalse(check.isSessionSupported(new app.camera2.config.SessionConfigData(35, List.of(new Size(4000, 3000)))));
    }

    @Test
    public void openUrlInApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        j1_2 launcher = new j1_2(activity, null, activity, 0);
        urllauncher.Request request = new urllauncher.Request();
        request.headers = Map.of("Content-Type", "text/html");
        urllauncher.Options options = new urllauncher.Options();
        options.showTitle = true;
        assertTrue(launcher.launchUrl("https://example.com", true, request, options));
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com", tab.getDataString());
        assertEquals(1, tab.getIntExtra("android.support.customtabs.extra.TITLE_VISIBILITY", -1));
        request.headers = Map.of("Authorization", "x");
        request.enableJavaScript = true;
        assertTrue(launcher.launchUrl("https://example.com", true, request, options));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(io.flutter.plugins.urllauncher.WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com", web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("enableJavaScript", false));
        assertEquals("x", web.getBundleExtra("com.android.browser.headers").getString("Authorization"));
        assertFalse(launcher.isCustomTabsSupported());
        assertThrows(urllauncher.NoActivityException.class,
                () -> new j1_2(activity, null, null, 0).launchUrl("https://example.com", false, request, options));
    }

    @Test
    public void windowLayoutFanOut() {
        Activity a = Robolectric.buildActivity(Activity.class).get(), b = Robolectric.buildActivity(Activity.class).get();
        windowlisten.WindowRegistry registry = new windowlisten.WindowRegistry();
        List<Object> gotA = new ArrayList<>(), gotB = new ArrayList<>();
        windowlisten.WindowListener listener = new windowlisten.WindowListener(a, gotA::add);
        registry.listeners.add(listener);
        registry.listeners.add(new windowlisten.WindowListener(b, gotB::add));
        j1_2 fanOut = new j1_2(new app.wrapper.MultiTypeHolder(registry, 0));
        windowinfo.LayoutState state = new windowinfo.LayoutState(new Rect(0, 0, 100, 200));
        fanOut.updateActivityState(a, state);
        fanOut.updateActivityState(a, new windowinfo.LayoutState(new Rect(0, 0, 100, 200)));
        assertEquals(List.of(state), gotA);
        assertSame(state, listener.lastInfo);
        assertTrue(gotB.isEmpty());
    }

    @Test
    public void protobufObjectEncoding() throws Exception {
        HashMap<Object, Object> encoders = new HashMap<>();
        encoders.put(String.class, (encoders.FallbackEncoder) (v, w) -> w.out.write(((String) v).getBytes()));
        j1_2 encoder = new j1_2(encoders, new HashMap<>(), null, 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        encoder.encode(out, "hi");
        encoder.encode(out, null);
        assertEquals("hi", out.toString());
        assertEquals("No encoder for class java.lang.Integer",
                assertThrows(encoders.EncodeFailure.class, () -> encoder.encode(out, 5)).getMessage());
    }

    /**
     * Builds a fixed 112-byte flat table in which only the int at offset 96 varies between calls.
     */
    static ByteBuffer emojiTable(int secondLength) {
        ByteBuffer b = ByteBuffer.allocate(112);
        b.putShort(0, (short) 8).putShort(2, (short) 8).putShort(6, (short) 4).putInt(8, 8).putInt(12, 4);
        b.putInt(16, 2).putInt(20, 28).putInt(24, 56);
        b.putShort(28, (short) 18).putShort(30, (short) 12).putShort(32, (short) 4).putShort(44, (short) 8);
        b.putInt(48, 20).putInt(52, 0x1F600).putInt(56, 8).putInt(64, 3);
        b.putInt(80, 52).putInt(84, 0x41).putInt(88, 8).putInt(96, secondLength);
        return b;
    }

    @Test
    public void emojiCharTable() {
        j1_2 table = new j1_2(new flatbuf.FlatTable(emojiTable(3), 8));
        assertArrayEquals(new char[] {'\uD83D', '\uDE00', 'A', '\0'}, (char[]) table.tertiary);
        // A value of 0 at that offset makes construction throw IllegalArgumentException, while 3
        // succeeds.
        assertThrows(IllegalArgumentException.class, () -> new j1_2(new flatbuf.FlatTable(emojiTable(0), 8)));
    }

    @Test
    public void engineLoaderSingleton() {
        // Clearing the static instance forces getInstance to create a new one. Its engine starts
        // uninitialized and shares the secondary executor, and a repeat call returns the same
        // object.
        j1_2.instance = null;
        j1_2 first = j1_2.getInstance();
        loader.EngineLoader engine = (loader.EngineLoader) first.primary;
        assertFalse(engine.initialized || engine.initStarted);
        assertNotNull(engine.jni);
        assertSame(first.secondary, engine.executor);
        assertSame(first, j1_2.getInstance());
    }

    @Test
    public void signInFollowUp() throws Exception {
        new appcore.AppInstance("a20");
        authconfig.AuthConfig config = new authconfig.AuthConfig();
        config.appName = "a20";
        FirebaseAuth auth = FirebaseAuth.getInstance(appcore.AppInstance.getByName("a20"));
        auth.i = "fr";
        authmodel.SignInResult result = new authmodel.SignInResult();
        result.token = "tok";
        assertNotNull(new j1_2("123456", null, config, 0).then(Tasks.forResult(result)));
        com.google.android.gms.internal.firebase_auth_api.y_2 sent =
                (com.google.android.gms.internal.firebase_auth_api.y_2) auth.e.requests.get(0);
        assertEquals("tok", sent.a);
        assertEquals("123456", sent.b);
        assertEquals("fr", sent.c.languageCode);
        assertEquals(7, sent.c.requestType);
        assertThrows(IllegalArgumentException.class, () -> new j1_2("", null, config, 0).then(Tasks.forResult(result)));
    }

    @Test
    public void mappedFlowCollection() {
        List<Object> got = new ArrayList<>();
        flows.Flow downstream = (v, c) -> got.add(v);
        prefs.Source source = (cfg, v) -> "v" + v;
        j1_2 mapped = new j1_2((flows.Collector) (down, c) -> down.emit(5, c), new config.Config(), source, 0);
        assertSame(kotlin.Unit.INSTANCE, mapped.emitValue(downstream, null));
        assertEquals(List.of("v5"), got);
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        assertSame(suspended, new j1_2((flows.Collector) (down, c) -> suspended, null, source, 0).emitValue(downstream, null));
    }
}
