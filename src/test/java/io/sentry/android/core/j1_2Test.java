/*
 * Tests j1_2 in further roles. These are merging an exit-info tombstone with a native crash
 * envelope, tombstone policy values, remote map calls through a fake Binder, tile overlays and
 * tiles, a preferences store, upload contexts read from SQLite and scheduled through JobScheduler,
 * an injected factory, and key event routing with redispatch. Helpers build protobuf bytes,
 * envelope files and exit records. One DatabaseHelper instance field backs both the context query
 * and the scheduler factory.
 */
package io.sentry.android.core;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ApplicationExitInfo;
import android.app.job.*;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.*;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;
import com.google.android.gms.internal.firebase_auth_api.*;
import mapinternal.*;
import mapmodel.*;
import mapsplugin.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;
import prefs.*;
import scheduling.*;
import transport.*;
import transportapi.UploadPriority;

@RunWith(RobolectricTestRunner.class)
public class j1_2Test {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Fixed exit timestamp in milliseconds; native events in the envelopes are placed a few
     * seconds after it.
     */
    static final long T = 1700000000000L;
    static final String MAP = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    /**
     * Takes alternating field-number and value pairs and writes protobuf wire format. The tag is
     * field << 3 ORed with wire type 2 for strings and byte arrays or 0 for numbers. A
     * length-delimited value gets a varint length and then its bytes. Varints take 7 bits per
     * byte, low bits first, with the high bit set on every byte but the last, so 300 becomes 0xAC
     * 0x02. Field numbers must be Integer because of the cast.
     */
    static byte[] pb(Object... f) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (int i = 0; i < f.length; i += 2) {
            Object x = f[i + 1];
            byte[] b = x instanceof String ? ((String) x).getBytes(UTF_8) : x instanceof byte[] ? (byte[]) x : null;
            for (long v : new long[] {(Integer) f[i] << 3 | (b == null ? 0 : 2), b == null ? ((Number) x).longValue() : b.length}) {
                for (; (v & ~0x7fL) != 0; v >>>= 7) o.write((int) (v & 0x7f | 0x80));
                o.write((int) v);
            }
            if (b != null) o.writeBytes(b);
        }
        return o.toByteArray();
    }

    /**
     * Nested messages built with pb; the merge test compares the raw tombstone bytes in the hint
     * with this exact array.
     */
    static final byte[] TOMBSTONE = pb(6, 7, 10, pb(2, "SIGSEGV", 4, "SEGV_MAPERR", 8, 1, 9, 16),
            16, pb(1, 7, 2, pb(1, 7, 2, "main")),
            17, pb(1, 4096, 2, 8192, 6, 1, 7, "/data/app/libapp.so", 8, "abcd"));

    /**
     * The header's length is payload.length(), which matches the byte count only for ASCII
     * payloads such as these.
     */
    static String item(String header, String payload) {
        return "{\"type\":" + header + ",\"length\":" + payload.length() + "}\n" + payload + "\n";
    }

    /**
     * Writes an envelope with an empty header, a native event whose timestamp is in seconds, and
     * one attachment. The options point both outbox and cache at the envelope's directory and
     * enable raw tombstones and historical reporting.
     */
    j1_2 tombstones(long nativeMs, File envelope) throws IOException {
        try (Writer w = new FileWriter(envelope)) {
            w.write("{}\n" + item("\"event\"", "{\"platform\":\"native\",\"timestamp\":" + nativeMs / 1000.0
                    + ",\"message\":{\"formatted\":\"crash\"}}") + item("\"attachment\",\"filename\":\"a\"", "abc"));
        }
        String dir = envelope.getParent();
        return new j1_2(ctx, new SentryAndroidOptions() {
            public String getOutboxPath() { return dir; }
            public String getCacheDirPath() { return dir; }
            public boolean isAttachRawTombstone() { return true; }
            public boolean isReportHistoricalTombstones() { return true; }
        });
    }

    /**
     * Exit record with reason 5 at T, plus a trace stream only when bytes are given.
     */
    static ApplicationExitInfo exit(byte[] trace) {
        ApplicationExitInfoBuilder b = ApplicationExitInfoBuilder.newBuilder().setReason(5).setTimestamp(T);
        return (trace == null ? b : b.setTraceInputStream(new ByteArrayInputStream(trace))).build();
    }

    @Test
    public void tombstoneMergedWithNative() throws Exception {
        File envelope = new File(tmp.getRoot(), "x");
        j1_2 job = tombstones(T + 3000, envelope);
        exitinfo.TombstoneResult r = job.I(exit(TOMBSTONE), true);
        io.sentry.SentryEvent e = r.event;
        assertEquals("crash", e.getMessage().b);
        assertEquals(T + 3000, e.getTimestamp().getTime());
        assertEquals("SIGSEGV", e.getExceptions().get(0).a);
        assertEquals("tombstone_merged", e.getExceptions().get(0).f.a);
        assertTrue(e.getThreads().get(0).crashed);
        assertEquals("abcd", e.getDebugMeta().images.get(0).codeId);
        assertArrayEquals(TOMBSTONE, r.hint.tombstone.bytes);
        assertEquals("a", r.hint.attachments.get(0).filename);
        assertFalse(envelope.exists());
        assertNull(job.I(exit(null), true));
    }

    @Test
    public void rulesWindowAndBadTrace() throws Exception {
        File envelope = new File(tmp.getRoot(), "y");
        j1_2 job = tombstones(T + 6000, envelope);
        assertEquals("tombstone", job.I(exit(TOMBSTONE), false).event.getExceptions().get(0).f.a);
        assertTrue(envelope.exists());
        assertNull(job.I(exit(new byte[] {(byte) 0x82}), false));
    }

    @Test
    public void tombstonePolicy() throws Exception {
        j1_2 policy = tombstones(0, new File(tmp.getRoot(), "e"));
        // r() is null until g(T) stores T, and a fresh j1_2 built on the same options reads it
        // back, so the value lives outside the instance.
        assertEquals("5 Tombstone true", policy.b() + " " + policy.t() + " " + policy.z());
        assertNull(policy.r());
        policy.g(T);
        assertEquals(Long.valueOf(T), new j1_2(ctx, (SentryAndroidOptions) policy.primary).r());
    }

    /**
     * Records every transaction code and checks the interface token. Code 18 reads an int into
     * arg, code 13 skips an int first, and codes 9 and 13 keep the passed binder in got. A null
     * reply returns early. Otherwise the reply has no exception and then a new Binder, except that
     * code 1 writes a present flag and a CameraPosition parcel.
     */
    static class FakeBinder extends Binder {
        final List<Integer> codes = new ArrayList<>();
        IBinder got;
        int arg = -1;

        FakeBinder(String descriptor) {
            super(descriptor);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            codes.add(code);
            data.enforceInterface(getInterfaceDescriptor());
            if (code == 18) arg = data.readInt();
            if (code == 13) data.readInt();
            if (code == 9 || code == 13) got = data.readStrongBinder();
            if (reply == null) return true;
            reply.writeNoException();
            if (code != 1) reply.writeStrongBinder(new Binder());
            else {
                reply.writeInt(1);
                new com.google.android.gms.maps.model.CameraPosition(1, 2, 3, 0, 0).writeToParcel(reply, 0);
            }
            return true;
        }
    }

    @Test
    public void mapBinderCalls() {
        FakeBinder map = new FakeBinder(MAP);
        j1_2 m = new j1_2(new MapDelegate(map));
        assertTrue(m.addMarker(new AdvancedMarkerSpec()) instanceof AdvancedMapMarker);
        assertEquals(3f, m.getCameraPosition().zoom, 0);
        assertSame(m.getUiSettings(), m.getUiSettings());
        m.setBooleanRemote(true);
        assertEquals(1, map.arg);
        assertEquals(Arrays.asList(11, 1, 25, 18), map.codes);
        assertThrows(NullPointerException.class, () -> m.addMarker(null));
    }

    @Test
    public void mapReadyCallback() throws Exception {
        FakeBinder view = new FakeBinder("view");
        FakeBinder map = new FakeBinder(MAP);
        MapDelegateWrapper wrapper = new MapDelegateWrapper(view, "view", 0);
        j1_2[] ready = new j1_2[1];
        new j1_2(new mapview.MapHost() {}, wrapper).registerCallback(r -> ready[0] = r);
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMapReadyCallback");
        data.writeStrongBinder(map);
        view.got.transact(1, data, Parcel.obtain(), 0);
        ready[0].setBooleanRemote(false);
        assertEquals(0, map.arg);
        assertThrows(NullPointerException.class, () -> new j1_2(null, wrapper));
    }

    static TileOverlayConfig overlay(String id, double transparency) {
        TileOverlayConfig c = new TileOverlayConfig();
        c.id = id;
        c.transparency = transparency;
        return c;
    }

    /**
     * Runs the call on a new worker thread while idling the main looper, so any work the call
     * posts to the main thread can run before get returns.
     */
    static <T> T onWorker(Callable<T> call) throws Exception {
        Future<T> f = Executors.newSingleThreadExecutor().submit(call);
        while (!f.isDone()) shadowOf(Looper.getMainLooper()).idle();
        return f.get();
    }

    @Test
    public void tileOverlaysAndTiles() throws Exception {
        FakeBinder map = new FakeBinder(MAP);
        TileSource source = (id, p, zoom, out) -> {
            TileResult r = new TileResult();
            r.width = r.height = 256;
            r.data = new byte[] {(byte) p.x, (byte) p.y, (byte) zoom};
            out.accept(id.equals("t1") ? r : null);
        };
        j1_2 tiles = new j1_2(source);
        tiles.secondary = new j1_2(new MapDelegate(map));
        assertThrows(IllegalArgumentException.class, () -> tiles.addTileOverlays(Arrays.asList(overlay("t1", .5), overlay("t2", 1.2))));
        assertEquals(Collections.singleton("t1"), ((Map) tiles.primary).keySet());
        MapTileProvider provider = ((TileProviderAdapter) map.got).provider;
        assertArrayEquals(new byte[] {1, 2, 3}, onWorker(() -> provider.getTile(1, 2, 3)).data);
        assertSame(MapTileProvider.NO_TILE, onWorker(() -> new j1_2(source, "t2").getTile(0, 0, 0)));
    }

    @Test
    public void preferencesStore() throws Exception {
        j1_2 p = new j1_2(6, new io.sentry.util.g_2(19), null, ctx, false);
        PrefTarget t = new PrefTarget();
        p.setDouble("d", 1.5, t);
        p.setStringList("l", Arrays.asList("a", "b"), t);
        p.setStringValue("s", "hello", t);
        p.getPreferences(t).edit().putInt("i", 42).apply();
        assertEquals(1.5, p.getDouble("d", t), 0);
        assertEquals(Arrays.asList("a", "b"), p.getStringList("l", t));
        assertEquals(ValueKind.PLATFORM_ENCODED, p.getEncodedValueInfo("l", t).kind);
        assertEquals(ValueKind.UNEXPECTED_STRING, p.getEncodedValueInfo("s", t).kind);
        assertEquals(Long.valueOf(42), p.getLong("i", t));
        assertEquals(1.5, p.getAllValues(null, t).get("d"));
        p.removeKeys(Arrays.asList("d", "s"), t);
        assertEquals(new HashSet<>(Arrays.asList("l", "i")), new HashSet<>(p.getAllKeys(null, t)));
    }

    storage.DatabaseHelper helper = new storage.DatabaseHelper(ctx);

    /**
     * Inserts three contexts and events for contexts 1, 1 and 2, so context 3 has none. The query
     * result is sorted by priority, because the test relies on its order.
     */
    List<UploadContext> uploadContexts() {
        SQLiteDatabase db = helper.database();
        long later = System.currentTimeMillis() + 864000000L;
        for (Object[] row : new Object[][] {{1, "cct", 0, 0, null}, {2, "cct", 2, later, "AQID"}, {3, "idle", 1, 0, null}})
            db.execSQL("INSERT INTO transport_contexts VALUES (?,?,?,?,?)", row);
        for (int c : new int[] {1, 1, 2}) db.execSQL("INSERT INTO events (context_id) VALUES (?)", new Object[] {c});
        List<UploadContext> list = (List<UploadContext>) new app.bridge2.TaskHelper(23).apply(db);
        list.sort(Comparator.comparing(c -> c.priority));
        return list;
    }

    @Test
    public void uploadContextsFromDb() {
        // Context 3, which has no events, is absent. A builder with nothing set reports both
        // missing properties, and a null backend name throws NullPointerException.
        assertEquals("[UploadContext(cct, DEFAULT, ), UploadContext(cct, HIGHEST, AQID)]", uploadContexts().toString());
        j1_2 builder = ContextFactory.newBuilder();
        assertEquals("Missing required properties: backendName priority", assertThrows(IllegalStateException.class, builder::build).getMessage());
        assertThrows(NullPointerException.class, () -> builder.setBackendName(null));
    }

    /**
     * Every priority gets the same BackendConfig with the unmetered network flag.
     */
    j1_2 schedulerFactory() {
        Map<Object, Object> configs = new HashMap<>();
        for (UploadPriority p : UploadPriority.values()) configs.put(p, new BackendConfig(1000, 86400000, EnumSet.of(Flag.NETWORK_UNMETERED)));
        return new j1_2((inject.Provider) () -> ctx, (inject.Provider) () -> helper, (injectconfig.ConfigProvider) () -> new SchedulerConfig(configs), 0);
    }

    @Test
    public void jobSchedulerUpload() {
        j1_2 scheduler = (j1_2) schedulerFactory().get();
        List<UploadContext> ups = uploadContexts();
        scheduler.scheduleJob(ups.get(1), 1, false);
        JobScheduler js = ctx.getSystemService(JobScheduler.class);
        JobInfo job = js.getAllPendingJobs().get(0);
        assertEquals("AQID\n", job.getExtras().getString("extras"));
        assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, job.getNetworkType());
        assertEquals(86400000, job.getMinLatencyMillis());
        scheduler.scheduleJob(ups.get(0), 1, false);
        scheduler.scheduleJob(ups.get(1), 1, false);
        assertEquals(2, js.getAllPendingJobs().size());
        scheduler.scheduleJob(ups.get(1), 3, false);
        assertEquals(3, js.getPendingJob(job.getId()).getExtras().getInt("attemptNumber"));
    }

    @Test
    public void injectedFactory() {
        tokens.TokenHolder holder = new tokens.TokenHolder() {};
        i_2 tokenSource = new i_2();
        tokenSource.b = holder;
        inject.InstanceProvider none = () -> null;
        strings.StringProvider key = () -> "key";
        app.share.ShareSession auth = new app.share.ShareSession(() -> ctx, none, none, schedulerFactory(), none, none, none);
        // The factory takes its token holder from tokenSource.b, and its client's d reports kind
        // 25.
        ContextFactory f = (ContextFactory) new j1_2(tokenSource, auth, (strings.StringProvider) () -> key, 9).get();
        assertSame(holder, f.tokenHolder);
        assertEquals(25, ((j1_2) ((a2_2) f.client).d).kind);
    }

    @Test
    public void keyRoutingAndRedispatch() {
        engine.ScriptExecutor dart = new engine.ScriptExecutor();
        boolean[] handled = {false};
        dart.j("flutter/keydata", (msg, reply) -> reply.reply(ByteBuffer.wrap(new byte[] {(byte) (handled[0] ? 1 : 0)})));
        dart.j("flutter/keyevent", (msg, reply) -> reply.reply(ByteBuffer.wrap(("{\"handled\":" + handled[0] + "}").getBytes(UTF_8))));
        Activity activity = Robolectric.setupActivity(Activity.class);
        keyboard.WindowLayoutHost host = new keyboard.WindowLayoutHost(activity, dart);
        activity.setContentView(host);
        host.textInputPlugin = new io.flutter.plugin.editing.j_2(ctx.getSystemService(InputMethodManager.class));
        j1_2 keys = new j1_2(host);
        List<Boolean> viewTree = new ArrayList<>();
        host.setOnKeyListener((v, code, e) -> viewTree.add(keys.handleKeyEvent(e)));
        host.setFocusable(true);
        host.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(keys.handleKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X)));
        assertEquals(Collections.singletonList(false), viewTree);
        handled[0] = true;
        assertTrue(keys.handleKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_X)));
        assertEquals(1, viewTree.size());
    }
}
