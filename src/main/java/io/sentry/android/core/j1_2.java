/*
 * Bundles many unrelated behaviours into one final class. Each constructor stamps a fixed kind
 * code and fills the untyped primary, secondary and tertiary slots. Every method casts those slots
 * to the types it expects, so a method only works on an instance built by the constructor that
 * stored those types. The roles include turning Android tombstones into Sentry events and merging
 * them with a matching native event from the outbox, making map delegate binder calls and serving
 * tiles, a SharedPreferences-backed store, scheduling transport uploads with JobScheduler, routing
 * key events, feeding video frames to a recorder, and camera crop-region zoom. Methods connect
 * through the slots: get() builds the kind-25 instance whose slots scheduleJob reads, I() calls
 * mergeNativeEvent on the same instance, addTileOverlays creates kind-13 instances that answer
 * getTile, and every preference getter and setter resolves its file through getPreferences.
 */
package io.sentry.android.core;

import android.app.Activity;
import android.app.ApplicationExitInfo;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.firebase_auth_api.p5_2;
import com.google.android.gms.internal.firebase_auth_api.za;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import app.camera2.config.SessionConfigData;

import tasks.TaskSupport;

import support.Boxes;
import support.Logger;
import support.TransportLog;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugins.urllauncher.WebViewActivity;
import io.sentry.Attachment;
import io.sentry.Hint;
import io.sentry.SentryEnvelope;
import io.sentry.SentryEnvelopeItem;
import io.sentry.SentryEvent;
import io.sentry.SentryItemType;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.protocol.DebugMeta;
import io.sentry.protocol.SentryException;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.Adler32;

import mapsplugin.CameraTileOverlay;
import mapsplugin.TileRequest;

import camerapipe.ZoomExecutors;
import camerapipe.ZoomSession;

public final class j1_2 implements o0_2, futures.Provider, Continuation, resolvers.Resolver, persist.Storage,
        mapmodel.MapTileProvider, zoom.ConfigReader, prefs.PreferenceStore, flows.Collector,
        urllauncher.IntentLauncher, encoder.Emitter {
    /**
     * Process-wide instance that getInstance creates on first use; it is assigned only after its
     * slots are wired, and later calls return the same object.
     */
    public static j1_2 instance;
    /**
     * Fixed by each constructor and never changed afterwards; get() switches on it, taking one
     * branch for 9 and the default branch for every other value.
     */
    public final int kind;
    /**
     * The three slots hold different types for each kind, for example options, a context and a
     * p5_2 for kind 1, or the map delegate for kind 10; calling a method on an instance of another
     * kind fails with a ClassCastException at its first cast.
     */
    public Object secondary;
    public Object primary;
    public Object tertiary;

    /**
     * Builds a lookup from a flat table: the entry count comes from the vector at field offset 6,
     * and each entry's id is written into the char array in tertiary and inserted into the CharMap
     * in secondary.
     */
    public j1_2(flatbuf.FlatTable table) {
        kind = 14;
        primary = table;
        secondary = new emoji.CharMap(1024);
        // A field offset of 0 means the field is absent and the count is 0; otherwise the slot
        // holds a relative offset, so the vector starts at that stored int plus the slot position,
        // and the vector's first int is its element count.
        int listField = table.offset(6);
        int listLength;
        if (listField != 0) {
            int vectorOffset = listField + table.position;
            int vectorStart = table.buffer.getInt(vectorOffset) + vectorOffset;
            listLength = table.buffer.getInt(vectorStart);
        } else {
            listLength = 0;
        }
        // Two chars per entry leave room for a code point above the Basic Multilingual Plane,
        // which Character.toChars writes as a surrogate pair.
        tertiary = new char[listLength * 2];
        int countField = table.offset(6);
        int count;
        if (countField != 0) {
            int vectorOffset = countField + table.position;
            int vectorStart = table.buffer.getInt(vectorOffset) + vectorOffset;
            count = table.buffer.getInt(vectorStart);
        } else {
            count = 0;
        }
        for (int index = 0; index < count; index++) {
            emoji.CharEntry entry = new emoji.CharEntry(this, index);
            flatbuf.FlatView idItem = entry.view();
            int idField = idItem.offset(4);
            // Entry index writes at index*2: code point 0x1F600 fills both slots with a surrogate
            // pair, while 0x41 fills only the first and leaves the second as the zero char; an
            // absent id field writes code point 0.
            Character.toChars(idField != 0 ? idItem.buffer.getInt(idField + idItem.position) : 0,
                    (char[]) tertiary, index * 2);
            flatbuf.FlatView codepointItem = entry.view();
            int codepointField = codepointItem.offset(16);
            int codepointLength;
            if (codepointField != 0) {
                int vectorOffset = codepointField + codepointItem.position;
                int vectorStart = codepointItem.buffer.getInt(vectorOffset) + vectorOffset;
                codepointLength = codepointItem.buffer.getInt(vectorStart);
            } else {
                codepointLength = 0;
            }
            // Every entry must carry a non-empty vector at field offset 16; an absent field reads
            // as length 0 and makes Check.argument reject the whole table.
            checks.Check.argument("invalid metadata codepoint length", codepointLength > 0);
            emoji.CharMap charMap = (emoji.CharMap) secondary;
            flatbuf.FlatView lengthItem = entry.view();
            int lengthField = lengthItem.offset(16);
            int length;
            if (lengthField != 0) {
                int vectorOffset = lengthField + lengthItem.position;
                int vectorStart = lengthItem.buffer.getInt(vectorOffset) + vectorOffset;
                length = lengthItem.buffer.getInt(vectorStart);
            } else {
                length = 0;
            }
            // The range passed ends at length - 1, so an entry whose offset-16 vector has 3
            // elements is put with 0 and 2; the check above keeps the end at 0 or more.
            charMap.put(entry, 0, length - 1);
        }
    }

    /**
     * Copies each map entry into the Bundle as a String extra; every key and value is cast to
     * String, so a non-String value throws ClassCastException, while a null value is stored as a
     * null string.
     */
    public static Bundle toBundle(Map map) {
        Bundle bundle = new Bundle();
        for (String key : (Set<String>) map.keySet()) {
            bundle.putString(key, (String) map.get(key));
        }
        return bundle;
    }

    /**
     * Builds the singleton on first use: a cached thread pool made with an a0_2 thread factory
     * backs an EngineLoader that also holds a new FlutterJNI, and the instance keeps the loader in
     * primary, the pool in secondary and a TimeSource in tertiary.
     */
    public static j1_2 getInstance() {
        if (instance == null) {
            clock.TimeSource timeSource = new clock.TimeSource();
            io.sentry.a0_2 threadFactory = new io.sentry.a0_2(3);
            threadFactory.b = 0;
            ExecutorService service = Executors.newCachedThreadPool(threadFactory);
            FlutterJNI jni = new FlutterJNI();
            loader.EngineLoader engineLoader = new loader.EngineLoader();
            engineLoader.initialized = false;
            engineLoader.initStarted = false;
            engineLoader.jni = jni;
            engineLoader.executor = service;
            // j1_2(int) sets only kind; the slots are filled right after and before the object is
            // published through instance.
            j1_2 injector = new j1_2(18);
            injector.primary = engineLoader;
            injector.tertiary = timeSource;
            injector.secondary = service;
            instance = injector;
        }
        return instance;
    }

    /**
     * Hooks this instance into a scheduler: a cancel action is added to the scheduler's callbacks
     * when it has any, and the scheduler is stored in the Slot held in secondary. The returned
     * value is only a descriptive string built from the toString of the Callable in tertiary.
     */
    @Override
    public Object scheduleFuture(futures.Scheduler scheduler) {
        androidx.lifecycle.x_2 cancelAction = new androidx.lifecycle.x_2(this, 17);
        concurrent.Dispatcher dispatcher = TaskSupport.directDispatcher();
        futures.Callbacks callbacks = scheduler.callbacks;
        if (callbacks != null) {
            callbacks.add(cancelAction, dispatcher);
        }
        ((concurrent.Slot) secondary).ref.set(scheduler);
        return "HandlerScheduledFuture-" + ((Callable) tertiary).toString();
    }

    /**
     * Routes one encoded frame by recorder state; every path either closes the frame or keeps it
     * as the cached keyframe, so ownership of the frame passes to this method. While stopper is
     * null the muxer has not started and only a keyframe can start it; once stopper is set, frames
     * go to writeFrame.
     */
    @Override
    public void onVideoFrame(encoder.VideoFrame videoFrame) throws Exception {
        recorder.MuxerConfig muxerConfig = (recorder.MuxerConfig) tertiary;
        recorder.VideoRecorder videoRecorder = (recorder.VideoRecorder) secondary;
        if (videoRecorder.stopper == null) {
            if (!videoRecorder.stopping) {
                // Any earlier cached keyframe is closed first, so at most one frame is held;
                // replaced records whether one was discarded and only chooses the log text.
                AutoCloseable cachedKeyframe = videoRecorder.cachedKeyframe;
                boolean replaced;
                if (cachedKeyframe != null) {
                    cachedKeyframe.close();
                    videoRecorder.cachedKeyframe = null;
                    replaced = true;
                } else {
                    replaced = false;
                }
                if (videoFrame.isKeyFrame()) {
                    videoRecorder.cachedKeyframe = videoFrame;
                    // A started recorder still waiting on its audio gate keeps the keyframe cached
                    // instead of starting the muxer; a later keyframe replaces it, while a later
                    // non-keyframe drops it and is dropped as well.
                    if (videoRecorder.isStarted() && videoRecorder.audioGate.isPending()) {
                        if (replaced) {
                            Logger.debug("Recorder", "Replaced cached video keyframe with newer keyframe.");
                            return;
                        }
                        Logger.debug("Recorder",
                                "Cached video keyframe while we wait for first audio sample before starting muxer.");
                        return;
                    }
                    // Otherwise the muxer starts at once with the config from tertiary; the
                    // keyframe stays in cachedKeyframe rather than being closed here.
                    Logger.debug("Recorder", "Received video keyframe. Starting muxer...");
                    videoRecorder.startMuxer(muxerConfig);
                    return;
                }
                if (replaced) {
                    Logger.debug("Recorder",
                            "Dropped cached keyframe since we have new video data and have not yet received audio data.");
                }
                // A non-keyframe before the muxer starts is discarded: the drop notifier runs a
                // NotifyTask with code 3 on its own executor, and then the frame is closed.
                Logger.debug("Recorder", "Dropped video data since muxer has not yet started and data is not a keyframe.");
                encoder.FrameNotifier dropNotifier = videoRecorder.dropNotifier;
                dropNotifier.executor.execute(new encoder.NotifyTask(dropNotifier, 3));
                videoFrame.close();
                return;
            }
            // When stopping is set before the muxer ever started, every frame is closed without
            // being cached.
            Logger.debug("Recorder", "Drop video data since recording is stopping.");
            videoFrame.close();
            return;
        }
        // If writeFrame throws, the frame is still closed, a failure from close is attached as
        // suppressed so the write error stays primary, and the original throwable is rethrown.
        try {
            videoRecorder.writeFrame(videoFrame, muxerConfig);
        } catch (Throwable throwable) {
            try {
                videoFrame.close();
            } catch (Throwable closeError) {
                throwable.addSuppressed(closeError);
            }
            throw throwable;
        }
        videoFrame.close();
    }

    @Override
    public void setListener(app.bridge2.MessageHandler messageHandler) {
        ((recorder.VideoRecorder) secondary).outputListener = messageHandler;
    }

    /**
     * Reads a double stored as an encoded string: PrefCodec.decode with the serializer in
     * secondary gives the value, and a decoded value that is not a Double throws
     * ClassCastException. Returns null only when the key is absent.
     */
    @Override
    public Double getDouble(String key, prefs.PrefTarget prefTarget) {
        SharedPreferences preferences = getPreferences(prefTarget);
        if (preferences.contains(key)) {
            Object value = prefs.PrefCodec.decode(preferences.getString(key, ""), (io.sentry.util.g_2) secondary);
            return (Double) value;
        }
        return null;
    }

    /**
     * Classifies a stored string by its prefix; only the JSON kind carries the raw string, while
     * the platform kind and any other string carry null.
     */
    @Override
    public prefs.TypedValue getEncodedValueInfo(String key, prefs.PrefTarget prefTarget) {
        SharedPreferences preferences = getPreferences(prefTarget);
        if (preferences.contains(key)) {
            String string = preferences.getString(key, "");
            // The prefix followed by '!' is tested first because such a string also starts with
            // the bare prefix; testing in the other order would report JSON-encoded values as
            // platform-encoded.
            if (kotlin.text.StringsKt.startsWith(string, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu!", false)) {
                return new prefs.TypedValue(string, prefs.ValueKind.JSON_ENCODED);
            }
            if (kotlin.text.StringsKt.startsWith(string, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu", false)) {
                return new prefs.TypedValue(null, prefs.ValueKind.PLATFORM_ENCODED);
            }
            // A key holding a non-String value makes getString throw ClassCastException before
            // this point, so UNEXPECTED_STRING covers only strings without either prefix.
            return new prefs.TypedValue(null, prefs.ValueKind.UNEXPECTED_STRING);
        }
        return null;
    }

    /**
     * Returns a list only for strings written with the bare prefix, the form setStringList
     * produces; an absent key, the '!' form, another string or a null decode all give null.
     */
    @Override
    public ArrayList getStringList(String key, prefs.PrefTarget prefTarget) {
        SharedPreferences preferences = getPreferences(prefTarget);
        if (preferences.contains(key)) {
            String string = preferences.getString(key, "");
            if (kotlin.text.StringsKt.startsWith(string, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu", false)
                    && !kotlin.text.StringsKt.startsWith(string, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu!", false)) {
                List list = (List) prefs.PrefCodec.decode(preferences.getString(key, ""),
                        (io.sentry.util.g_2) secondary);
                if (list != null) {
                    ArrayList stringValues = new ArrayList<>();
                    // Non-String elements are skipped, so a decoded list ["a", 1, "b"] comes back
                    // as ["a", "b"].
                    for (Object item : list) {
                        if (item instanceof String) {
                            stringValues.add(item);
                        }
                    }
                    return stringValues;
                }
            }
        }
        return null;
    }

    @Override
    public void setBoolean(String key, boolean value, prefs.PrefTarget prefTarget) {
        getPreferences(prefTarget).edit().putBoolean(key, value).apply();
    }

    /**
     * Turns an ApplicationExitInfo into an event by parsing its tombstone trace, stamps it with
     * the exit time and tries to merge it with a native event from the outbox. Returns null when
     * there is no trace stream or reading or parsing throws; a failed merge is only logged and the
     * parsed event is kept.
     */
    @Override
    public exitinfo.TombstoneResult I(ApplicationExitInfo info, boolean enrich) {
        SentryAndroidOptions options = (SentryAndroidOptions) primary;
        byte[] rawTombstone = null;
        SentryEvent event;
        try {
            boolean attachRawTombstone = options.isAttachRawTombstone();
            // try-with-resources closes the trace stream on every exit, including the early return
            // when the stream is missing.
            try (InputStream traceInputStream = info.getTraceInputStream()) {
                if (traceInputStream == null) {
                    options.getLogger()
                            .s(SentryLevel.WARNING,
                            "No tombstone InputStream available for ApplicationExitInfo from %s",
                            DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(info.getTimestamp())));
                    return null;
                }
                // The trace stream is consumed as it is read, so when the raw tombstone is
                // attached its bytes are buffered first and the parser reads from that copy;
                // otherwise the parser reads the trace stream directly.
                if (attachRawTombstone) {
                    rawTombstone = kotlin.io.ByteStreamsKt.readBytes(traceInputStream);
                }
                InputStream stream = attachRawTombstone ? new ByteArrayInputStream(rawTombstone) : traceInputStream;
                // The parser receives the in-app include and exclude lists and the app's native
                // library directory, taken from the Context in secondary; it is closed before the
                // outer stream.
                try (io.sentry.android.core.internal.tombstone.c_2 parser = new io.sentry.android.core.internal.tombstone.c_2(
                        stream, options.getInAppIncludes(), options.getInAppExcludes(),
                        ((Context) secondary).getApplicationInfo().nativeLibraryDir)) {
                    event = parser.b();
                }
            }
        } catch (Throwable e) {
            // Any Throwable from reading or parsing is logged with the exit time in ISO-8601 form
            // and ends processing with null.
            options.getLogger()
                    .s(SentryLevel.WARNING, "Failed to parse tombstone from %s: %s",
                    DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(info.getTimestamp())), e.getMessage());
            return null;
        }
        long timestamp = info.getTimestamp();
        event.setTimestamp(new Date(timestamp));
        // The k2 object is built from the flush timeout, logger, exit timestamp and the enrich
        // flag, wrapped into a Hint by a_2.f, and returned in the result next to that Hint.
        k2 tombstoneHint = new k2(options.getFlushTimeoutMillis(), options.getLogger(), timestamp, enrich);
        Hint hint = io.sentry.util.a_2.f(tombstoneHint);
        // The raw bytes are attached only when attachRawTombstone was on, since rawTombstone stays
        // null otherwise.
        if (rawTombstone != null) {
            hint.setTombstone(new Attachment("tombstone.pb", "application/x-protobuf", rawTombstone));
        }
        try {
            // mergeNativeEvent returns null when no native event matches or its file can't be
            // deleted; the tombstone event is then kept as it is.
            SentryEvent merged = mergeNativeEvent(timestamp, event, hint);
            if (merged != null) {
                event = merged;
            }
        } catch (Throwable e) {
            options.getLogger()
                    .s(SentryLevel.WARNING, "Failed to merge native event with tombstone, continuing without merge: %s",
                    e.getMessage());
        }
        return new exitinfo.TombstoneResult(event, hint, tombstoneHint);
    }

    /**
     * Adds a marker through binder transaction 11 on the map delegate in primary and wraps the
     * returned marker delegate, or returns null when no binder comes back. A RemoteException is
     * passed to TaskHelper.throwWrapped, and null follows only if that call returns.
     */
    public mapmodel.MapMarker addMarker(mapmodel.MarkerSpec markerSpec) {
        // markerType is set before the spec is written to the parcel and is read again below to
        // choose AdvancedMapMarker; a null spec fails instanceof and is then rejected by the
        // notNull check.
        if (markerSpec instanceof mapmodel.AdvancedMarkerSpec) {
            markerSpec.markerType = 1;
        }
        try {
            validation.Require.notNull(markerSpec, "MarkerOptions must not be null.");
            ipc.BaseProxy delegate = (mapinternal.MapDelegate) primary;
            Parcel data = delegate.obtain();
            mapdelegates.ParcelUtil.writeParcelable(data, markerSpec);
            Parcel reply = delegate.transact(data, 11);
            mapdelegates.MarkerDelegate markerDelegate = mapdelegates.MarkerDelegateStub.asInterface(reply.readStrongBinder());
            // The reply is recycled only after its binder has been read.
            reply.recycle();
            if (markerDelegate != null) {
                if (markerSpec.markerType == 1) {
                    return new mapmodel.AdvancedMapMarker(markerDelegate);
                }
                return new mapmodel.MapMarker(markerDelegate);
            }
            return null;
        } catch (RemoteException e) {
            app.bridge2.TaskHelper.throwWrapped(e);
            return null;
        }
    }

    /**
     * Adds a tile overlay through transaction 13 and wraps the returned overlay delegate, or
     * returns null when the reply holds no binder.
     */
    public mapmodel.MapTileOverlay addTileOverlay(mapmodel.TileOverlaySpec tileOverlaySpec) {
        try {
            ipc.BaseProxy delegate = (mapinternal.MapDelegate) primary;
            Parcel data = delegate.obtain();
            mapdelegates.ParcelUtil.writeParcelable(data, tileOverlaySpec);
            Parcel reply = delegate.transact(data, 13);
            IBinder binder = reply.readStrongBinder();
            int tag = mapdelegates.TileOverlayStub.tag;
            mapdelegates.TileOverlayDelegate overlayDelegate;
            if (binder == null) {
                overlayDelegate = null;
            } else {
                // A binder living in this process answers queryLocalInterface with its own object,
                // which is used directly; any other binder is wrapped in a TileOverlayProxy for
                // the same descriptor.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
                if (localInterface instanceof mapdelegates.TileOverlayDelegate) {
                    overlayDelegate = (mapdelegates.TileOverlayDelegate) localInterface;
                } else {
                    overlayDelegate = new mapdelegates.TileOverlayProxy(binder,
                            "com.google.android.gms.maps.model.internal.ITileOverlayDelegate", 3);
                }
            }
            reply.recycle();
            if (overlayDelegate != null) {
                return new mapmodel.MapTileOverlay(overlayDelegate);
            }
            return null;
        } catch (RemoteException e) {
            app.bridge2.TaskHelper.throwWrapped(e);
            return null;
        }
    }

    /**
     * For each config builds a TileOverlaySpec, gives it a kind-13 tile provider bound to the
     * config's id and the TileSource in tertiary, adds it through the map object in secondary and
     * records a controller in primary under that id; a repeated id replaces the earlier map entry.
     */
    public void addTileOverlays(List list) {
        for (mapsplugin.TileOverlayConfig overlayConfig : (List<mapsplugin.TileOverlayConfig>) list) {
            mapmodel.TileOverlaySpec tileOverlaySpec = new mapmodel.TileOverlaySpec();
            tileOverlaySpec.fadeIn = overlayConfig.fadeIn;
            float transparency = (float) overlayConfig.transparency;
            boolean inRange = false;
            // Transparency must lie in [0, 1]: 0.5 passes, while 1.2 or NaN fails both
            // comparisons' conjunction and Require.argument rejects the call, leaving overlays
            // from earlier configs already added.
            if (transparency >= 0.0F && transparency <= 1.0F) {
                inRange = true;
            }
            validation.Require.argument("Transparency must be in the range [0..1]", inRange);
            tileOverlaySpec.transparency = transparency;
            tileOverlaySpec.zIndex = overlayConfig.zIndex;
            tileOverlaySpec.visible = overlayConfig.visible;
            String id = overlayConfig.id;
            j1_2 tileProvider = new j1_2((mapsplugin.TileSource) tertiary, id);
            tileOverlaySpec.tileProvider = new mapmodel.TileProviderAdapter(tileOverlaySpec, tileProvider);
            mapmodel.MapTileOverlay tileOverlay = ((j1_2) secondary).addTileOverlay(tileOverlaySpec);
            CameraTileOverlay overlayController = new CameraTileOverlay(tileOverlay);
            ((HashMap) primary).put(id, overlayController);
        }
    }

    /**
     * Checks the required fields before building an UploadContext: backendName in primary and
     * priority in secondary must be set, while extras in tertiary may be null. Each missing field
     * appends its name, so with both missing Failures.illegalState receives "Missing required
     * properties: backendName priority".
     */
    public transport.UploadContext build() {
        String missing;
        if ((String) primary == null) {
            missing = " backendName";
        } else {
            missing = "";
        }
        if ((transportapi.UploadPriority) secondary == null) {
            missing = missing.concat(" priority");
        }
        if (missing.isEmpty()) {
            return new transport.UploadContext((String) primary, (byte[]) tertiary,
                    (transportapi.UploadPriority) secondary);
        }
        appcore.Failures.illegalState("Missing required properties:".concat(missing));
        // null is reached only if illegalState returns instead of throwing.
        return null;
    }

    /**
     * Resolves the preferences file for a target with the Context in tertiary, in private mode 0;
     * every getter and setter here goes through this method.
     */
    public SharedPreferences getPreferences(prefs.PrefTarget prefTarget) {
        String fileName = prefTarget.fileName;
        Context context = (Context) tertiary;
        // A null file name selects <package name>_preferences, the name the platform gives an
        // app's default preferences file, so such values live in that file.
        if (fileName == null) {
            return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        }
        return context.getSharedPreferences(fileName, 0);
    }

    /**
     * Encodes one value with the encoder registered for its runtime class in primary; the writer
     * is also given the map in tertiary and the fallback encoder in secondary.
     */
    public void encode(ByteArrayOutputStream stream, Object value) throws IOException {
        HashMap valueEncoders = (HashMap) primary;
        encoding.ProtoWriter writer = new encoding.ProtoWriter(stream, valueEncoders, (HashMap) tertiary,
                (encoders.FallbackEncoder) secondary);
        // A null value writes nothing and returns without error.
        if (value == null) {
            return;
        }
        // The lookup is HashMap.get on the exact class, so a subclass of a registered type finds
        // no encoder and throws EncodeFailure naming its class.
        encoders.ValueEncoder valueEncoder = (encoders.FallbackEncoder) valueEncoders.get(value.getClass());
        if (valueEncoder == null) {
            throw new encoders.EncodeFailure("No encoder for " + String.valueOf(value.getClass()));
        }
        valueEncoder.encode(value, writer);
    }

    /**
     * Reads the current camera position with transaction 1 on an empty request parcel; the reply
     * is recycled after the parcelable is read.
     */
    public CameraPosition getCameraPosition() {
        try {
            ipc.BaseProxy delegate = (mapinternal.MapDelegate) primary;
            Parcel reply = delegate.transact(delegate.obtain(), 1);
            CameraPosition position = (CameraPosition) mapdelegates.ParcelUtil.readParcelable(reply, CameraPosition.CREATOR);
            reply.recycle();
            return position;
        } catch (RemoteException e) {
            app.bridge2.TaskHelper.throwWrapped(e);
            return null;
        }
    }

    /**
     * Registers a tile callback as one-way transaction 9 on the delegate wrapper in tertiary; a
     * one-way binder call does not wait for the remote side, so there is no reply to read.
     */
    public void registerCallback(mapsplugin.TileCallback tileCallback) {
        try {
            ipc.BaseProxy delegate = (mapinternal.MapDelegateWrapper) tertiary;
            // The stub wraps both this instance and the callback and is written into the request
            // as a binder.
            mapview.CallbackStub callbackStub = new mapview.CallbackStub(this, tileCallback, (byte) 0, false);
            Parcel data = delegate.obtain();
            mapdelegates.ParcelUtil.writeBinder(data, callbackStub);
            delegate.transactOneway(data, 9);
            return;
        } catch (RemoteException e) {
            app.bridge2.TaskHelper.throwWrapped(e);
            return;
        }
    }

    /**
     * Fetches a projection delegate with transaction 26 on every call; a missing binder still
     * yields a DelegateHolder around null.
     */
    public mapwrappers.DelegateHolder getProjection() {
        try {
            ipc.BaseProxy delegate = (mapinternal.MapDelegate) primary;
            Parcel reply = delegate.transact(delegate.obtain(), 26);
            IBinder binder = reply.readStrongBinder();
            mapinternal.ProjectionDelegate projectionDelegate;
            if (binder == null) {
                projectionDelegate = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
                projectionDelegate = localInterface instanceof mapinternal.ProjectionDelegate
                        ? (mapinternal.ProjectionDelegate) localInterface
                        : new mapinternal.ProjectionDelegate(binder, "com.google.android.gms.maps.internal.IProjectionDelegate", 3);
            }
            reply.recycle();
            return new mapwrappers.DelegateHolder(projectionDelegate, 22);
        } catch (RemoteException e) {
            app.bridge2.TaskHelper.throwWrapped(e);
            return null;
        }
    }

    /**
     * Fetches the UI settings delegate with transaction 25 once and caches its holder in
     * secondary; later calls return the cached holder without a binder call.
     */
    public app.wrapper.MultiTypeHolder getUiSettings() {
        try {
            if ((app.wrapper.MultiTypeHolder) secondary == null) {
                ipc.BaseProxy delegate = (mapinternal.MapDelegate) primary;
                Parcel reply = delegate.transact(delegate.obtain(), 25);
                IBinder binder = reply.readStrongBinder();
                mapinternal.UiSettingsDelegate uiSettingsDelegate;
                if (binder == null) {
                    uiSettingsDelegate = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    uiSettingsDelegate = localInterface instanceof mapinternal.UiSettingsDelegate
                            ? (mapinternal.UiSettingsDelegate) localInterface
                            : new mapinternal.UiSettingsDelegate(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 3);
                }
                reply.recycle();
                secondary = new app.wrapper.MultiTypeHolder(uiSettingsDelegate, 19);
            }
            return (app.wrapper.MultiTypeHolder) secondary;
        } catch (RemoteException e) {
            app.bridge2.TaskHelper.throwWrapped(e);
            return null;
        }
    }

    /**
     * Entry point for key events: returns false for an event this class redispatched itself so the
     * view tree handles it normally, and true for every other event, which is handed to each
     * KeyHandler in primary or, when there are none, redispatched at once.
     */
    public boolean handleKeyEvent(KeyEvent keyEvent) {
        keyboard.KeyHandler[] keyHandlers = (keyboard.KeyHandler[]) primary;
        // remove both tests membership and clears it, so a redispatched event is let through once
        // only.
        boolean redispatched = ((HashSet) tertiary).remove(keyEvent);
        int index = 0;
        if (redispatched) {
            return false;
        }
        if (keyHandlers.length > 0) {
            // One tracker is shared by all handlers and holds this instance, the handler count and
            // the event; each handler gets its own result handler pointing at that tracker.
            com.google.android.gms.common.api.internal.o_2 responseTracker = new com.google.android.gms.common.api.internal.o_2();
            responseTracker.d = this;
            responseTracker.b = keyHandlers.length;
            responseTracker.a = false;
            responseTracker.c = keyEvent;
            int length = keyHandlers.length;
            for (; index < length; index++) {
                keyboard.KeyHandler keyHandler = keyHandlers[index];
                bridge.KeyEventResultHandler resultHandler = new bridge.KeyEventResultHandler();
                resultHandler.tracker = responseTracker;
                resultHandler.handled = false;
                keyHandler.handle(keyEvent, resultHandler);
            }
            // true is returned right after dispatch, whatever the handlers report later.
            return true;
        }
        redispatchKeyEvent(keyEvent);
        return true;
    }

    /**
     * Looks for an outbox native event recorded within 5000 ms of the tombstone, deletes its
     * envelope file, and moves the tombstone's exceptions, debug meta and threads onto it, adding
     * the native envelope's named attachments to hint. Returns the merged native event, or null
     * when nothing matches, loading fails or the file can't be deleted.
     */
    public SentryEvent mergeNativeEvent(long timestamp, SentryEvent event, Hint hint) {
        SentryOptions options = (SentryAndroidOptions) primary;
        p5_2 scanner = (p5_2) tertiary;
        ArrayList nativeEvents = (ArrayList) scanner.c;
        SentryOptions scannerOptions = (SentryAndroidOptions) scanner.d;
        // The outbox is scanned at most once per tertiary object: flag b is set before scanning,
        // and events found stay in its list c, from which later calls take one match at a time.
        if (!scanner.b) {
            scanner.b = true;
            String outboxPath = scannerOptions.getOutboxPath();
            if (outboxPath == null) {
                scannerOptions.getLogger().s(SentryLevel.DEBUG, "Outbox path is null, skipping native event collection.");
            } else {
                File[] files = new File(outboxPath).listFiles();
                if (files == null) {
                    scannerOptions.getLogger()
                            .s(SentryLevel.DEBUG, "Outbox path is not a directory or an I/O error occurred: %s",
                            outboxPath);
                } else if (files.length == 0) {
                    scannerOptions.getLogger().s(SentryLevel.DEBUG, "No envelope files found in outbox.");
                } else {
                    scannerOptions.getLogger()
                            .s(SentryLevel.DEBUG, "Scanning %d files in outbox for native events.", files.length);
                    for (File file : files) {
                        if (file.isFile()) {
                            String name = file.getName();
                            // Files whose names start with session, previous_session or
                            // startup_crash are skipped without being opened.
                            if (name != null && !name.startsWith("session") && !name.startsWith("previous_session")
                                    && !name.startsWith("startup_crash")) {
                                i1_2 nativeEvent = null;
                                try (BufferedInputStream stream = new BufferedInputStream(new FileInputStream(file))) {
                                    // Skip the envelope header line; -1 marks an empty file.
                                    int headerLength = 0;
                                    int read;
                                    do {
                                        read = stream.read();
                                        if (read == -1) {
                                            if (headerLength <= 0) {
                                                headerLength = -1;
                                            }
                                            break;
                                        }
                                        headerLength++;
                                    } while (read != 10);
                                    // After the header line, each item is a header line, a payload
                                    // of the stated length and a newline; position counts the
                                    // bytes consumed, and reading stops once it reaches 209715200,
                                    // which is 200 × 1024 × 1024.
                                    if (headerLength >= 0) {
                                        long position = headerLength;
                                        while (position < 209715200L) {
                                            StringBuilder builder = new StringBuilder();
                                            String line;
                                            // Lines are read a byte at a time and each byte is
                                            // cast to a char, so item headers are read as
                                            // single-byte text; at end of stream a partial line is
                                            // kept and an empty one becomes null.
                                            while (true) {
                                                int next = stream.read();
                                                if (next == -1) {
                                                    if (builder.length() > 0) {
                                                        line = builder.toString();
                                                    } else {
                                                        line = null;
                                                    }
                                                    break;
                                                }
                                                if (next == 10) {
                                                    line = builder.toString();
                                                    break;
                                                }
                                                builder.append((char) next);
                                            }
                                            // An empty or missing line, or a header that h cannot
                                            // parse, ends the scan of this file.
                                            if (line == null || line.isEmpty()) {
                                                break;
                                            }
                                            // Example: a 40-byte envelope header leaves position
                                            // at 40; an item header line of 29 chars gives
                                            // afterHeader 70, a 100-byte payload gives
                                            // afterPayload 170, and a newline separator moves
                                            // position to 171.
                                            long afterHeader = position + (line.length() + 1);
                                            h1_2 itemHeader = scanner.h(line);
                                            if (itemHeader == null) {
                                                break;
                                            }
                                            int itemLength = itemHeader.b;
                                            // Only event items go to d; its first non-null result
                                            // ends the scan of the file, while other item types
                                            // have their payload skipped by m.
                                            if ("event".equals(itemHeader.a)) {
                                                nativeEvent = scanner.d(stream, itemLength, file);
                                                if (nativeEvent != null) {
                                                    break;
                                                }
                                            } else {
                                                p5_2.m(stream, itemLength);
                                            }
                                            long afterPayload = afterHeader + itemLength;
                                            int separator = stream.read();
                                            if (separator == -1) {
                                                break;
                                            }
                                            position = afterPayload + 1L;
                                            // Any separator other than a newline, like end of
                                            // stream, stops the scan of this file.
                                            if (separator != 10) {
                                                break;
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                    // Any error while reading discards an event found in this file
                                    // and is logged at debug level; the loop moves on to the next
                                    // file.
                                    nativeEvent = null;
                                    scannerOptions.getLogger()
                                            .K(SentryLevel.DEBUG, e, "Error extracting metadata from envelope file: %s",
                                            file.getAbsolutePath());
                                }
                                if (nativeEvent != null) {
                                    nativeEvents.add(nativeEvent);
                                    scannerOptions.getLogger()
                                            .s(SentryLevel.DEBUG, "Found native event in outbox: %s (timestamp: %d)",
                                            file.getName(), nativeEvent.b);
                                }
                            }
                        }
                    }
                    scannerOptions.getLogger()
                            .s(SentryLevel.DEBUG, "Collected %d native events from outbox.", nativeEvents.size());
                }
            }
        }
        // Only the first candidate within the time window is examined.
        j1_2 match = null;
        // Candidates are compared by the absolute gap between the tombstone timestamp and their b
        // value, so one 3000 ms before or after matches while one 6000 ms away is skipped.
        Iterator iterator = nativeEvents.iterator();
        while (iterator.hasNext()) {
            i1_2 candidate = (i1_2) iterator.next();
            long diff = Math.abs(timestamp - candidate.b);
            if (diff > 5000L) {
                continue;
            }
            scannerOptions.getLogger().s(SentryLevel.DEBUG, "Matched native event by timestamp (diff: %d ms)", diff);
            // The candidate leaves the list before loading, so it is never tried again even when
            // loading throws or its envelope holds no native event.
            nativeEvents.remove(candidate);
            File envelopeFile = candidate.a;
            try (InputStream stream = new BufferedInputStream(new FileInputStream(envelopeFile))) {
                SentryEnvelope envelope = scannerOptions.getEnvelopeReader().a(stream);
                if (envelope != null) {
                    for (SentryEnvelopeItem item : envelope.b) {
                        // Only Event items are deserialized, and the first whose platform is
                        // "native" becomes the match, built with the event in primary, the file in
                        // tertiary and the envelope in secondary.
                        if (SentryItemType.Event.equals(item.a.e)) {
                            try (Reader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(item.g()),
                                    StandardCharsets.UTF_8))) {
                                SentryEvent parsed = scannerOptions.getSerializer()
                                        .a(reader, SentryEvent.class);
                                if (parsed != null && "native".equals(parsed.getPlatform())) {
                                    match = new j1_2(parsed, envelopeFile, envelope, 0);
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                match = null;
                scannerOptions.getLogger()
                        .K(SentryLevel.DEBUG, e, "Error loading envelope file: %s", envelopeFile.getAbsolutePath());
            }
            // The loop always ends after the first in-window candidate, which also keeps the
            // earlier remove from disturbing the iterator.
            break;
        }
        if (match == null) {
            options.getLogger().s(SentryLevel.DEBUG, "No matching native event found for tombstone.");
            return null;
        }
        File matchedFile = (File) match.tertiary;
        options.getLogger()
                .s(SentryLevel.DEBUG, "Found matching native event for tombstone, removing from outbox: %s",
                matchedFile.getName());
        try {
            // The native file is deleted before merging; if deletion fails or throws, null is
            // returned, the tombstone event is used unmerged and the native file stays in the
            // outbox.
            if (!matchedFile.delete()) {
                scannerOptions.getLogger()
                        .s(SentryLevel.WARNING, "Failed to delete native event file: %s", matchedFile.getAbsolutePath());
                return null;
            }
            scannerOptions.getLogger()
                    .s(SentryLevel.DEBUG, "Deleted native event file from outbox: %s", matchedFile.getName());
        } catch (Throwable e) {
            scannerOptions.getLogger()
                    .K(SentryLevel.ERROR, e, "Error deleting native event file: %s", matchedFile.getAbsolutePath());
            return null;
        }
        SentryEvent nativeEvent = (SentryEvent) match.primary;
        List<SentryException> exceptions = event.getExceptions();
        DebugMeta debugMeta = event.getDebugMeta();
        List<io.sentry.protocol.SentryThread> threads = event.getThreads();
        // The tombstone data replaces the native event's only when the tombstone has a non-empty
        // exception list, debug meta and a thread list; otherwise the native event is returned as
        // it was, with attachments still added to hint.
        if (exceptions != null && !exceptions.isEmpty() && debugMeta != null && threads != null) {
            // The first exception's mechanism gets the TOMBSTONE_MERGED value before the whole
            // exception list is handed to the native event.
            io.sentry.protocol.Mechanism mechanism = exceptions.get(0).f;
            if (mechanism != null) {
                mechanism.a = io.sentry.android.core.internal.tombstone.a_2.TOMBSTONE_MERGED.getValue();
            }
            // The tombstone's message is used only when the native message is null or its b is
            // null or empty.
            if (nativeEvent.getMessage() == null || nativeEvent.getMessage().b == null
                    || nativeEvent.getMessage().b.isEmpty()) {
                nativeEvent.setMessage(event.getMessage());
            }
            nativeEvent.setExceptions(exceptions);
            nativeEvent.setDebugMeta(debugMeta);
            nativeEvent.setThreads(threads);
        }
        for (SentryEnvelopeItem item : ((SentryEnvelope) match.secondary).b) {
            try {
                io.sentry.SentryEnvelopeItemHeader header = item.a;
                String fileName = header.c;
                // Only attachment items with a file name are added to hint, with their bytes and
                // header fields; a failure on one item is logged and the rest continue.
                if (header.e == SentryItemType.Attachment && fileName != null) {
                    io.sentry.SentryEnvelopeItemHeader itemHeader;
                    hint.addAttachment(new Attachment(item.g(), fileName, (itemHeader = item.a).a, itemHeader.F));
                }
            } catch (Throwable e) {
                options.getLogger().s(SentryLevel.DEBUG, "Failed to process envelope item: %s", e.getMessage());
            }
        }
        return nativeEvent;
    }

    /**
     * Offers an event the handlers left unhandled to the text input connection and then to the
     * view tree; nothing happens when secondary holds no host.
     */
    public void redispatchKeyEvent(KeyEvent keyEvent) {
        HashSet redispatched = (HashSet) tertiary;
        keyboard.WindowLayoutHost host = (keyboard.WindowLayoutHost) secondary;
        if (host != null) {
            io.flutter.plugin.editing.j_2 textInputPlugin = host.textInputPlugin;
            // The input connection is consulted only while textInputPlugin.b reports
            // isAcceptingText; otherwise the event goes straight to the root view.
            boolean acceptingText = textInputPlugin.b.isAcceptingText();
            boolean handled = false;
            if (acceptingText) {
                InputConnection connection = textInputPlugin.j;
                if (connection != null) {
                    if (connection instanceof io.flutter.plugin.editing.c_2) {
                        io.flutter.plugin.editing.c_2 adaptor = (io.flutter.plugin.editing.c_2) connection;
                        SpannableStringBuilder editable = adaptor.d;
                        // Only key-down events (action 0) are edited on this connection; key-up
                        // events stay unhandled and are redispatched.
                        if (keyEvent.getAction() == 0) {
                            // Key codes 21 and 22 are the D-pad left and right keys, passed to
                            // adaptor.d with true and false; 19 and 20 are up and down, passed to
                            // adaptor.e the same way; the shift state goes along in each case.
                            if (keyEvent.getKeyCode() == 21) {
                                handled = adaptor.d(true, keyEvent.isShiftPressed());
                            } else if (keyEvent.getKeyCode() == 22) {
                                handled = adaptor.d(false, keyEvent.isShiftPressed());
                            } else if (keyEvent.getKeyCode() == 19) {
                                handled = adaptor.e(true, keyEvent.isShiftPressed());
                            } else if (keyEvent.getKeyCode() == 20) {
                                handled = adaptor.e(false, keyEvent.isShiftPressed());
                            } else {
                                EditorInfo editorInfo;
                                // Enter (66) or numpad Enter (160) performs the editor action
                                // unless the input type has the multi-line flag 0x20000; masking
                                // imeOptions with 0xff keeps only the action id. In a multi-line
                                // field Enter falls through to character insertion.
                                if ((keyEvent.getKeyCode() == 66 || keyEvent.getKeyCode() == 160)
                                        && ((editorInfo = adaptor.e).inputType & 0x20000) == 0) {
                                    adaptor.performEditorAction(editorInfo.imeOptions & 0xff);
                                    handled = true;
                                } else {
                                    // A typed character replaces the selection: with "abcdef" and
                                    // selection 3 to 5, "de" is deleted, the char is inserted at 3
                                    // and the cursor lands at 4. An event with no Unicode char, or
                                    // with no selection (negative ends), stays unhandled.
                                    int selectionStart = Selection.getSelectionStart(editable);
                                    int selectionEnd = Selection.getSelectionEnd(editable);
                                    int unicodeChar = keyEvent.getUnicodeChar();
                                    if (selectionStart >= 0 && selectionEnd >= 0 && unicodeChar != 0) {
                                        int min = Math.min(selectionStart, selectionEnd);
                                        int max = Math.max(selectionStart, selectionEnd);
                                        // The batch groups the delete, insert and selection change
                                        // into one edit on the connection.
                                        adaptor.beginBatchEdit();
                                        if (min != max) {
                                            editable.delete(min, max);
                                        }
                                        editable.insert(min, String.valueOf((char) unicodeChar));
                                        int cursor = min + 1;
                                        adaptor.setSelection(cursor, cursor);
                                        adaptor.endBatchEdit();
                                        handled = true;
                                    }
                                }
                            }
                        }
                    } else {
                        // Any other connection type receives the raw event through sendKeyEvent
                        // and reports whether it handled it.
                        handled = connection.sendKeyEvent(keyEvent);
                    }
                }
            }
            if (!handled) {
                // The event is marked before dispatch so handleKeyEvent lets it pass when the view
                // tree routes it back; a mark still present afterwards means handleKeyEvent never
                // saw it, and a warning is logged.
                redispatched.add(keyEvent);
                host.getRootView().dispatchKeyEvent(keyEvent);
                if (redispatched.remove(keyEvent)) {
                    Log.w("KeyboardManager", "A redispatched key event was consumed before reaching KeyboardManager");
                }
            }
        }
    }

    /**
     * Records the latest layout state per activity and notifies that activity's listeners only
     * when the state changed; the compare-and-store runs under the lock in tertiary, and listeners
     * are called after it is released.
     */
    public void updateActivityState(Activity activity, windowinfo.LayoutState layoutState) {
        // WeakHashMap holds activities weakly, so an activity that is no longer referenced
        // elsewhere can drop out of the map without an explicit removal.
        WeakHashMap states = (WeakHashMap) secondary;
        ReentrantLock lock = (ReentrantLock) tertiary;
        lock.lock();
        try {
            // An equal state returns early from inside try, and finally still releases the lock.
            if (layoutState.equals((windowinfo.LayoutState) states.get(activity))) {
                return;
            }
            states.put(activity, layoutState);
        } finally {
            lock.unlock();
        }
        // Only listeners registered for this activity are called, each storing the state as
        // lastInfo before its consumer receives it; the copy-on-write list lets iteration proceed
        // on a snapshot while listeners are added or removed.
        for (windowlisten.WindowListener listener : ((windowlisten.WindowRegistry) ((app.wrapper.MultiTypeHolder) primary).payload).listeners) {
            if (!listener.activity.equals(activity)) {
                continue;
            }
            listener.lastInfo = layoutState;
            listener.consumer.accept(layoutState);
        }
    }

    @Override
    public void setStringValue(String key, String value, prefs.PrefTarget prefTarget) {
        getPreferences(prefTarget).edit().putString(key, value).apply();
    }

    /**
     * Opens a URL in a Custom Tab or in WebViewActivity, passing the request headers as a Bundle
     * either way. Returns true when an activity was started and false when the WebView activity
     * can't be found; a null activity in secondary throws NoActivityException before anything
     * else.
     */
    public boolean launchUrl(String url, boolean useCustomTab, urllauncher.Request request, urllauncher.Options options) {
        Map headers = request.headers;
        if ((Activity) secondary == null) {
            throw new urllauncher.NoActivityException();
        }
        Bundle bundle = toBundle(headers);
        customTab: {
            if (useCustomTab) {
                // Custom tabs only support CORS-safelisted headers.
                for (String key : (Set<String>) headers.keySet()) {
                    // Header names are lower-cased with Locale.US, so "Content-Type" passes; any
                    // other header, such as Authorization, leaves the labelled block and the URL
                    // opens in the WebView instead.
                    String lowerKey = key.toLowerCase(Locale.US);
                    switch (lowerKey) {
                        case "accept":
                        case "content-language":
                        case "content-type":
                        case "accept-language":
                            continue;
                        default:
                            break customTab;
                    }
                }
                Uri uri = Uri.parse(url);
                Context context = (Activity) secondary;
                bridge.IntentBuilder intentBuilder = new bridge.IntentBuilder(1);
                // The title-visibility extra gets 1 to show the title and 0 to hide it.
                int showTitle = options.showTitle ? 1 : 0;
                ((Intent) intentBuilder.intent).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", showTitle);
                za customTabsIntent = intentBuilder.build();
                Intent intent = (Intent) customTabsIntent.b;
                intent.putExtra("com.android.browser.headers", bundle);
                try {
                    intent.setData(uri);
                    // When no activity handles the Custom Tab intent, the exception is swallowed
                    // and control falls through to the WebView path below.
                    context.startActivity(intent, (Bundle) customTabsIntent.c);
                    return true;
                } catch (ActivityNotFoundException e) {}
            }
        }
        Activity activity = (Activity) secondary;
        boolean enableJavaScript = request.enableJavaScript;
        boolean enableDomStorage = request.enableDomStorage;
        int webViewFlag = WebViewActivity.e;
        // The WebView intent carries the URL, the JavaScript and DOM storage flags and the same
        // header Bundle.
        Intent intent = new Intent(activity, WebViewActivity.class).putExtra("url", url)
                .putExtra("enableJavaScript", enableJavaScript).putExtra("enableDomStorage", enableDomStorage)
                .putExtra("com.android.browser.headers", bundle);
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    @Override
    public int b() {
        return 5;
    }

    /**
     * Schedules a JobScheduler job for an upload context. The job id is a checksum of the context,
     * a pending job with that id and an equal or higher attempt number suppresses scheduling
     * unless force is set, and the delay and constraints come from the SchedulerConfig in
     * secondary and the next-request time stored through the database helper in tertiary.
     */
    public void scheduleJob(transport.UploadContext uploadContext, int attemptNumber, boolean force) {
        scheduling.SchedulerConfig schedulerConfig = (scheduling.SchedulerConfig) secondary;
        Context context = (Context) primary;
        ComponentName serviceComponent = new ComponentName(context, JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        // The checksum covers the package name, the backend name, the priority as a 4-byte
        // big-endian int and the extras when present, so the same context always maps to the same
        // job id and contexts that differ only in extras get different ids.
        Adler32 checksum = new Adler32();
        checksum.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        String backendName = uploadContext.backendName;
        checksum.update(backendName.getBytes(Charset.forName("UTF-8")));
        ByteBuffer buffer = ByteBuffer.allocate(4);
        transportapi.UploadPriority priority = uploadContext.priority;
        checksum.update(buffer.putInt(priorities.PriorityMapper.toInt(priority)).array());
        byte[] extras = uploadContext.extras;
        if (extras != null) {
            checksum.update(extras);
        }
        // getValue returns an unsigned 32-bit value in a long; the int cast keeps its low 32 bits,
        // so a checksum above 2147483647 becomes a negative job id.
        int jobId = (int) checksum.getValue();
        if (!force) {
            for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
                int attempt = jobInfo.getExtras().getInt("attemptNumber");
                if (jobInfo.getId() == jobId) {
                    // A pending job with this id and an attempt number at least as high already
                    // covers the request; a lower one ends the search and scheduling continues,
                    // and scheduling with an existing id replaces that job.
                    if (attempt >= attemptNumber) {
                        TransportLog.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...",
                                uploadContext);
                        return;
                    }
                    break;
                }
            }
        }
        // The next request time for this backend and priority comes from transport_contexts; with
        // no row it is 0, and the cursor is closed even if reading throws.
        Cursor cursor = ((storage.DatabaseHelper) tertiary).database()
                .rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                new String[]{backendName, String.valueOf(priorities.PriorityMapper.toInt(priority))});
        Long nextRequestTime;
        try {
            if (cursor.moveToNext()) {
                nextRequestTime = cursor.getLong(0);
            } else {
                nextRequestTime = 0L;
            }
        } finally {
            cursor.close();
        }
        long nextRequestMs = nextRequestTime;
        JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceComponent);
        // delayFor computes the minimum latency from the priority, the next request time and the
        // attempt number; the same call is repeated for the log line.
        builder.setMinimumLatency(schedulerConfig.delayFor(priority, nextRequestMs, attemptNumber));
        Set flags = ((scheduling.BackendConfig) schedulerConfig.configs.get(priority)).flags;
        // Network type 2 requires an unmetered network and 1 any network; the charging and idle
        // requirements are added only when this priority's flags contain them.
        if (flags.contains(scheduling.Flag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2);
        } else {
            builder.setRequiredNetworkType(1);
        }
        if (flags.contains(scheduling.Flag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if (flags.contains(scheduling.Flag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }
        // The job extras hold the attempt number, backend name, priority int and, when present,
        // the extras as Base64 with default flags 0.
        PersistableBundle bundle = new PersistableBundle();
        bundle.putInt("attemptNumber", attemptNumber);
        bundle.putString("backendName", backendName);
        bundle.putInt("priority", priorities.PriorityMapper.toInt(priority));
        if (extras != null) {
            bundle.putString("extras", Base64.encodeToString(extras, 0));
        }
        builder.setExtras(bundle);
        Object[] args = {uploadContext, jobId, schedulerConfig.delayFor(priority, nextRequestMs, attemptNumber),
                nextRequestTime, attemptNumber};
        String tag = "TRuntime.".concat("JobInfoScheduler");
        // The debug message is formatted only when the TRuntime.JobInfoScheduler tag is loggable
        // at debug level 3.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag,
                    String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                    args));
        }
        jobScheduler.schedule(builder.build());
    }

    /**
     * Fails the scheduler in primary with the event; clear() instead completes it with null.
     */
    @Override
    public void handleEvent(encoder.Event event) {
        ((futures.Scheduler) primary).fail(event);
    }

    /**
     * Stores a non-null backend name in primary, where build checks for it; a null name goes to
     * TaskHelper.throwNullPointer and primary is left as it was.
     */
    public void setBackendName(String backendName) {
        if (backendName != null) {
            primary = backendName;
            return;
        }
        app.bridge2.TaskHelper.throwNullPointer("Null backendName");
    }

    /**
     * Writes the list as the bare prefix followed by the serializer d output from secondary, the
     * form getStringList accepts and getEncodedValueInfo reports as platform-encoded; apply writes
     * asynchronously.
     */
    @Override
    public void setStringList(String key, List list, prefs.PrefTarget prefTarget) throws IOException {
        String encoded = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu".concat(((io.sentry.util.g_2) secondary).d(list));
        getPreferences(prefTarget).edit().putString(key, encoded).apply();
    }

    /**
     * Sends the flag as int 1 or 0 in one-way transaction 18 to the map delegate in primary.
     */
    public void setBooleanRemote(boolean enabled) {
        try {
            ipc.BaseProxy delegate = (mapinternal.MapDelegate) primary;
            Parcel data = delegate.obtain();
            int initFlag = mapdelegates.ParcelUtil.initFlag;
            data.writeInt(enabled ? 1 : 0);
            delegate.transactOneway(data, 18);
            return;
        } catch (RemoteException e) {
            app.bridge2.TaskHelper.throwWrapped(e);
            return;
        }
    }

    /**
     * Returns the camera's maximum digital zoom from its metadata, or 1.0 when the key is absent.
     */
    @Override
    public float getMaxZoomRatio() {
        camera.CameraMetadata cameraMetadata = ((camerapipe.CameraContext) primary).metadata;
        CameraCharacteristics.Key<Float> key = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;
        Object fallback = 1.0F;
        camerainfo.CameraMetadataImpl metadataImpl = (camerainfo.CameraMetadataImpl) cameraMetadata;
        Object value = metadataImpl.get(key);
        Float maxZoom = (Float) (value != null ? value : fallback);
        float floatValue = maxZoom;
        // A zero ratio is rejected: for 0.0 the ulp is Float.MIN_VALUE and 0 < 2 × MIN_VALUE
        // holds, so 1.0 is returned, with a warning when CXCP is loggable at level 5; a normal
        // value such as 8.0 is far above twice its ulp and is returned.
        if (Math.abs(floatValue) < Math.ulp(Math.abs(floatValue)) * 2.0) {
            if (Logger.isLoggable(Log.WARN, "CXCP")) {
                Log.w("CXCP", "Invalid max zoom ratio of " + maxZoom + " detected, defaulting to 1.0f");
            }
            return 1.0F;
        }
        return maxZoom;
    }

    /**
     * Reports whether any candidate package offers a Custom Tabs service, checking the default
     * handler of http VIEW intents first.
     */
    public boolean isCustomTabsSupported() {
        Context context = (Context) primary;
        List extraPackages = Collections.EMPTY_LIST;
        PackageManager packageManager = context.getPackageManager();
        List packages;
        if (extraPackages == null) {
            packages = new ArrayList<>();
        } else {
            packages = extraPackages;
        }
        ResolveInfo info = packageManager.resolveActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://")),
                0);
        if (info != null) {
            String defaultPackage = info.activityInfo.packageName;
            ArrayList withDefault = new ArrayList<>(packages.size() + 1);
            withDefault.add(defaultPackage);
            if (extraPackages != null) {
                withDefault.addAll(extraPackages);
            }
            packages = withDefault;
        }
        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        Iterator iterator = packages.iterator();
        String packageName;
        // Each candidate is tried by targeting the CustomTabsService intent at it; the loop stops
        // at the first package that resolves the service, or with null once the list runs out.
        do {
            if (!iterator.hasNext()) {
                // From API 30 package visibility rules hide other apps unless the manifest
                // declares queries, so the warning is logged only on those versions.
                if (Build.VERSION.SDK_INT >= 30) {
                    Log.w("CustomTabsClient",
                            "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
                }
                packageName = null;
                break;
            }
            packageName = (String) iterator.next();
            serviceIntent.setPackage(packageName);
        } while (packageManager.resolveService(serviceIntent, 0) == null);
        return packageName != null;
    }

    /**
     * Returns the keys PrefCodec.isAllowed accepts, in getAll's iteration order kept by the
     * LinkedHashMap; a null allowList is passed on as null rather than as an empty set.
     */
    @Override
    public List getAllKeys(List allowList, prefs.PrefTarget prefTarget) {
        Map<String, ?> all = getPreferences(prefTarget).getAll();
        LinkedHashMap map = new LinkedHashMap<>();
        for (Map.Entry entry : all.entrySet()) {
            Object key = entry.getKey();
            if (prefs.PrefCodec.isAllowed((String) key, entry.getValue(),
                    allowList != null ? collections.SetUtils.toSet((Iterable) allowList) : null)) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return collections.SetUtils.toList(map.keySet());
    }

    /**
     * Stores the last tombstone report timestamp through b_2.o under last_tombstone_report and the
     * label Tombstone, the same key and label r() reads.
     */
    @Override
    public void g(long timestamp) {
        io.sentry.android.core.cache.b_2.o((SentryAndroidOptions) primary, timestamp, "last_tombstone_report", "Tombstone");
    }

    /**
     * Builds a new object on each call from the providers in the slots: kind 9 yields a
     * ContextFactory and every other kind a kind-25 j1_2.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 9:
                {
                    caches.Cache cache = new caches.Cache(19);
                    io.sentry.util.g_2 serializer = new io.sentry.util.g_2(19);
                    tokens.TokenHolder tokenHolder = (tokens.TokenHolder) ((com.google.android.gms.internal.firebase_auth_api.i_2) primary).get();
                    com.google.android.gms.internal.firebase_auth_api.a2_2 tokenProvider = (com.google.android.gms.internal.firebase_auth_api.a2_2) ((app.share.ShareSession) tertiary)
                            .get();
                    strings.StringProvider stringProvider = (strings.StringProvider) ((strings.StringProvider) secondary).get();
                    return new transport.ContextFactory(cache, serializer, tokenHolder, tokenProvider, stringProvider);
                }
            default:
                {
                    Context context = (Context) ((inject.Provider) primary).get();
                    storage.DatabaseHelper databaseHelper = (storage.DatabaseHelper) ((inject.Provider) tertiary).get();
                    scheduling.SchedulerConfig schedulerConfig = (scheduling.SchedulerConfig) ((injectconfig.ConfigProvider) secondary).get();
                    // The four-argument constructor puts the context in primary, the database
                    // helper in tertiary and the scheduler config in secondary, where scheduleJob
                    // reads them.
                    return new j1_2(context, databaseHelper, schedulerConfig, 25);
                }
        }
    }

    /**
     * Returns the allowed entries decoded through PrefCodec.decode with the serializer in
     * secondary; entries with a null value are skipped, and the HashMap gives no order.
     */
    @Override
    public Map getAllValues(List allowList, prefs.PrefTarget prefTarget) {
        Map<String, ?> all = getPreferences(prefTarget).getAll();
        HashMap map = new HashMap<>();
        for (Map.Entry entry : all.entrySet()) {
            if (prefs.PrefCodec.isAllowed((String) entry.getKey(), entry.getValue(),
                    allowList != null ? collections.SetUtils.toSet((Iterable) allowList) : null)) {
                Object value = entry.getValue();
                if (value != null) {
                    Object key = entry.getKey();
                    Object decoded = prefs.PrefCodec.decode(value, (io.sentry.util.g_2) secondary);
                    map.put(key, decoded);
                }
            }
        }
        return map;
    }

    /**
     * Reads a long and falls back to getInt when the stored value is an Integer, so an int 42
     * comes back as 42L; null only when the key is absent.
     */
    @Override
    public Long getLong(String key, prefs.PrefTarget prefTarget) {
        SharedPreferences preferences = getPreferences(prefTarget);
        if (preferences.contains(key)) {
            long value;
            try {
                value = preferences.getLong(key, 0L);
            } catch (ClassCastException e) {
                value = preferences.getInt(key, 0);
            }
            return value;
        }
        return null;
    }

    /**
     * Zooms by cropping: the crop is the active array size divided by the ratio and centred on it,
     * kept in tertiary for getCropRegion and sent as SCALER_CROP_REGION through the session.
     */
    @Override
    public coroutines.PendingResult applyZoom(float zoomRatio, ZoomSession zoomSession) {
        Rect activeArray = (Rect) secondary;
        // A zero ratio would divide by zero below, so it becomes 1.0, which makes the crop equal
        // the full array.
        if (Math.abs(zoomRatio) < Math.ulp(Math.abs(zoomRatio)) * 2.0) {
            if (Logger.isLoggable(Log.WARN, "CXCP")) {
                Log.w("CXCP", "ZoomCompat: Invalid zoom ratio of 0.0f passed in, defaulting to 1.0f");
            }
            zoomRatio = 1.0F;
        }
        // Example: a 4000 × 3000 array at ratio 2.0 gives a 2000 × 1500 crop with left 1000 and
        // top 750, so the Rect is (1000, 750, 3000, 2250); the int casts drop fractions.
        float cropWidth = activeArray.width() / zoomRatio;
        float cropHeight = activeArray.height() / zoomRatio;
        float left = (activeArray.width() - cropWidth) / 2.0F;
        float top = (activeArray.height() - cropHeight) / 2.0F;
        Rect cropRegion = (Rect) (tertiary = new Rect((int) left, (int) top, (int) (left + cropWidth), (int) (top + cropHeight)));
        Map map = Collections.singletonMap(CaptureRequest.SCALER_CROP_REGION, cropRegion);
        return zoomSession.setParameters(map, ZoomExecutors.DEFAULT);
    }

    /**
     * Collects from the collector in primary through a MappingCollector built from downstream, the
     * Config in tertiary and the Source in secondary; the suspension marker is passed back
     * unchanged so the caller suspends, and any other result becomes Unit.
     */
    @Override
    public Object emitValue(flows.Flow downstream, kotlin.coroutines.Continuation continuation) {
        Object result = ((flows.Collector) primary).emitValue(
                new prefs.MappingCollector(downstream, (config.Config) tertiary, (prefs.Source) secondary), continuation);
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Stores the double as a separate prefix constant followed by Java's string form, so 1.5 is
     * saved as that prefix plus "1.5".
     */
    @Override
    public void setDouble(String key, double value, prefs.PrefTarget prefTarget) {
        getPreferences(prefTarget).edit().putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu" + value).apply();
    }

    /**
     * Builds a camera graph for the session config, with empty lists for the last two build
     * arguments, and runs a BlockingCheck on it, blocking the calling thread until the check
     * yields a Boolean.
     */
    @Override
    public boolean isSessionSupported(SessionConfigData sessionConfig) {
        camerapipe.StreamConfig streamConfig = new camerapipe.StreamConfig();
        camerapipe.SessionTracker sessionTracker = new camerapipe.SessionTracker();
        camera.CameraMetadata cameraMetadata = (camera.CameraMetadata) primary;
        String cameraId = ((camerainfo.CameraMetadataImpl) cameraMetadata).cameraId;
        camerahw.CameraIdHolder cameraIdHolder = new camerahw.CameraIdHolder(cameraId);
        sessions.SessionProvider sessionProvider = (sessions.SessionProvider) secondary;
        shared.SessionOptions sessionOptions = new shared.SessionOptions();
        cameracore.DeviceConfig deviceConfig = sessionProvider.deviceConfig();
        cameraquirks.QuirkSet quirks = new cameraquirks.QuirkSet(deviceConfig);
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        camerapipe.CameraGraph graph = new camerapipe.GraphBuilder(streamConfig, sessionTracker, cameraIdHolder,
                sessionProvider, sessionOptions, quirks, cameraMetadata, null, null)
                .build(0, sessionConfig, true, null, null, emptyList, emptyList);
        graphs.BlockingCheck check = new graphs.BlockingCheck(9, null, this, graph, false);
        return (Boolean) coroutines.Blocking.run(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, check);
    }

    /**
     * Returns the last crop set by applyZoom, or the full active array from secondary before any
     * zoom.
     */
    @Override
    public Rect getCropRegion() {
        Rect cropRegion = (Rect) tertiary;
        return cropRegion == null ? (Rect) secondary : cropRegion;
    }

    @Override
    public coroutines.PendingResult resetZoom(ZoomSession zoomSession) {
        return zoomSession.clearParameters(kotlin.collections.SetsKt.setOf(CaptureRequest.SCALER_CROP_REGION));
    }

    /**
     * Serves one tile by posting a request to the Handler in secondary, which the kind-13
     * constructor binds to the main looper, then blocking on the request's latch. Returns NO_TILE
     * when interrupted, when no result arrived or when building TileData throws.
     */
    @Override
    public mapmodel.TileData getTile(int x, int y, int zoom) {
        TileRequest tileRequest = new TileRequest(this, x, y, zoom);
        int zoomLevel = tileRequest.zoom;
        mapmodel.TileData noTile = mapmodel.MapTileProvider.NO_TILE;
        int tileX = tileRequest.x;
        int tileY = tileRequest.y;
        mapsplugin.TilePoint tilePoint = new mapsplugin.TilePoint(tileX, tileY);
        ((Handler) secondary).post(new io.sentry.android.replay.capture.a_2(16, tileRequest, tilePoint));
        try {
            tileRequest.latch.await();
        } catch (InterruptedException e) {
            // After InterruptedException the thread's interrupt flag stays cleared, since the
            // catch does not restore it.
            Log.e("TileProviderController",
                    String.format("countDownLatch: can't get tile: x = %d, y= %d, zoom = %d", Integer.valueOf(tileX),
                    Integer.valueOf(tileY), Integer.valueOf(zoomLevel)), e);
            return noTile;
        }
        try {
            mapsplugin.TileResult tileResult = tileRequest.result;
            if (tileResult == null) {
                Log.e("TileProviderController",
                        String.format("Did not receive tile data for tile: x = %d, y= %d, zoom = %d",
                        Integer.valueOf(tileX), Integer.valueOf(tileY), Integer.valueOf(zoomLevel)));
                return noTile;
            }
            // Reading the result and casting its width and height sit inside the try, so any failure
            // there is logged and gives NO_TILE.
            int width = (int) tileResult.width;
            int height = (int) tileResult.height;
            byte[] data = tileResult.data;
            return new mapmodel.TileData(data, width, height);
        } catch (Exception e) {
            Log.e("TileProviderController", "Can't parse tile data", e);
            return noTile;
        }
    }

    @Override
    public float getMinZoomRatio() {
        return 1.0F;
    }

    /**
     * Reads the timestamp written by g() through b_2.m, with the same key and label.
     */
    @Override
    public Long r() {
        return io.sentry.android.core.cache.b_2.m((SentryAndroidOptions) primary, "last_tombstone_report", "Tombstone");
    }

    /**
     * Collects every allowed key first, then removes them all through one editor committed with a
     * single apply.
     */
    @Override
    public void removeKeys(List allowList, prefs.PrefTarget prefTarget) {
        SharedPreferences preferences = getPreferences(prefTarget);
        SharedPreferences.Editor editor = preferences.edit();
        Map<String, ?> all = preferences.getAll();
        ArrayList keys = new ArrayList<>();
        for (String key : all.keySet()) {
            if (prefs.PrefCodec.isAllowed(key, all.get(key),
                    allowList != null ? collections.SetUtils.toSet((Iterable) allowList) : null)) {
                keys.add(key);
            }
        }
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            editor.remove((String) key);
        }
        editor.apply();
    }

    @Override
    public String t() {
        return "Tombstone";
    }

    /**
     * Continues a sign-in task: takes the token from its result and the code in primary, fills an
     * AuthRequest and starts the next call on the FirebaseAuth instance for the configured app
     * name. getResult throws when the task failed, so a failed sign-in never reaches the request.
     */
    @Override
    public Object then(Task task) {
        authmodel.SignInResult result = (authmodel.SignInResult) task.getResult();
        FirebaseAuth auth = FirebaseAuth.getInstance(appcore.AppInstance.getByName(((authconfig.AuthConfig) secondary).appName));
        String token = result.token;
        validation.Require.present(token);
        String code = (String) primary;
        authmodel.AuthRequest authRequest = (authmodel.AuthRequest) tertiary;
        validation.Require.notEmpty(token);
        validation.Require.notEmpty(code);
        // A null request from tertiary is replaced by one built from an empty builder.
        if (authRequest == null) {
            authRequest = new authmodel.AuthRequest(new authmodel.AuthRequestBuilder());
        }
        // The auth instance's language code, when set, overrides the request's own.
        String languageCode = auth.i;
        if (languageCode != null) {
            authRequest.languageCode = languageCode;
        }
        authRequest.requestType = 7;
        return auth.e.k(new com.google.android.gms.internal.firebase_auth_api.y_2(token, code, authRequest));
    }

    @Override
    public void setLong(String key, long value, prefs.PrefTarget prefTarget) {
        getPreferences(prefTarget).edit().putLong(key, value).apply();
    }

    @Override
    public String getString(String key, prefs.PrefTarget prefTarget) {
        SharedPreferences preferences = getPreferences(prefTarget);
        if (preferences.contains(key)) {
            return preferences.getString(key, "");
        }
        return null;
    }

    /**
     * The default true is never returned because the key was checked first; a non-Boolean stored
     * value throws ClassCastException.
     */
    @Override
    public Boolean getBoolean(String key, prefs.PrefTarget prefTarget) {
        SharedPreferences preferences = getPreferences(prefTarget);
        if (preferences.contains(key)) {
            return preferences.getBoolean(key, true);
        }
        return null;
    }

    @Override
    public void saveString(String key, String value, prefs.PrefTarget prefTarget) {
        getPreferences(prefTarget).edit().putString(key, value).apply();
    }

    @Override
    public void clear() {
        ((futures.Scheduler) primary).complete(null);
    }

    @Override
    public boolean z() {
        return ((SentryAndroidOptions) primary).isReportHistoricalTombstones();
    }

    /**
     * Argument order here is secondary before primary, unlike the constructor below; the boolean
     * argument is not stored.
     */
    public j1_2(int kind, Object secondary, Object primary, Object tertiary, boolean unusedFlag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
        this.tertiary = tertiary;
    }

    /**
     * Argument order is primary, tertiary, secondary, then kind; get() and mergeNativeEvent build
     * their kind-25 and kind-0 instances in that order.
     */
    public j1_2(Object primary, Object tertiary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }

    /**
     * Kind 11 keeps the map host in primary and the delegate wrapper used by registerCallback in
     * tertiary; the wrapper is stored before the host is checked.
     */
    public j1_2(mapview.MapHost mapHost, mapinternal.MapDelegateWrapper mapDelegateWrapper) {
        kind = 11;
        tertiary = mapDelegateWrapper;
        validation.Require.present(mapHost);
        primary = mapHost;
    }

    /**
     * Kind 10 keeps only the map delegate in primary, the target of the marker, overlay, camera,
     * projection and UI-settings transactions; secondary stays null until getUiSettings caches
     * into it.
     */
    public j1_2(mapinternal.MapDelegate mapDelegate) {
        kind = 10;
        new HashMap<>();
        new HashMap<>();
        validation.Require.present(mapDelegate);
        primary = mapDelegate;
    }

    /**
     * Kind 12 starts with an empty id-to-controller map in primary and keeps the tile source that
     * addTileOverlays hands to each provider.
     */
    public j1_2(mapsplugin.TileSource tileSource) {
        kind = 12;
        primary = new HashMap<>();
        tertiary = tileSource;
    }

    /**
     * Kind 13 is one overlay's tile provider: the overlay id in primary, the tile source in
     * tertiary and a main-looper Handler in secondary, through which getTile posts requests.
     */
    public j1_2(mapsplugin.TileSource tileSource, String tileOverlayId) {
        kind = 13;
        secondary = new Handler(Looper.getMainLooper());
        primary = tileOverlayId;
        tertiary = tileSource;
    }

    /**
     * Kind 29 wraps a state holder, with Boxes.box(1) in tertiary and a box of the initial default
     * state in secondary.
     */
    public j1_2(state.StateHolder stateHolder) {
        kind = 29;
        primary = stateHolder;
        tertiary = Boxes.box(1);
        secondary = Boxes.boxOf(state.Defaults.INITIAL);
    }

    /**
     * Kind 26 keeps the context in primary and a ConfigStore built from it in tertiary.
     */
    public j1_2(Context context) {
        kind = 26;
        scheduling.ConfigStore configStore = new scheduling.ConfigStore(context, 1);
        primary = context;
        tertiary = configStore;
    }

    /**
     * Kind 27 starts with an empty copy-on-write list in tertiary and an empty map in secondary
     * around the holder in primary.
     */
    public j1_2(backstack.Holder holder) {
        kind = 27;
        tertiary = new CopyOnWriteArrayList<>();
        secondary = new HashMap<>();
        primary = holder;
    }

    /**
     * Sets only kind and leaves every slot null; the caller fills the slots, as getInstance does.
     */
    public j1_2(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 5 reads the sensor active array size once at construction; applyZoom and getCropRegion
     * take that Rect from secondary.
     */
    public j1_2(camerapipe.CameraContext cameraContext) {
        kind = 5;
        primary = cameraContext;
        camera.CameraMetadata cameraMetadata = cameraContext.metadata;
        CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
        Object activeArray = ((camerainfo.CameraMetadataImpl) cameraMetadata).get(key);
        secondary = (Rect) activeArray;
    }

    /**
     * Kind 22 keeps the redispatch set in tertiary, the host in secondary and two key handlers in
     * primary, both built on the host's binary messenger.
     */
    public j1_2(keyboard.WindowLayoutHost windowLayoutHost) {
        kind = 22;
        tertiary = new HashSet<>();
        secondary = windowLayoutHost;
        primary = new keyboard.KeyHandler[]{new keyboard.KeyHandlerImpl(windowLayoutHost.getBinaryMessenger()),
                new keyadapters.ChannelKeyHandler(new channels.KeyEventChannel(windowLayoutHost.getBinaryMessenger()))};
        // this is handed to the keyboard channel before the constructor returns; all three slots
        // are already set at that point.
        new textinput.KeyboardChannel(windowLayoutHost.getBinaryMessenger()).handler = this;
    }

    /**
     * Kind 1 serves tombstone processing: options in primary, context in secondary and a p5_2
     * built from the same options in tertiary, so its one-time outbox scan belongs to this
     * instance.
     */
    public j1_2(Context context, SentryAndroidOptions options) {
        kind = 1;
        primary = options;
        tertiary = new p5_2(options);
        secondary = context;
    }

    /**
     * Kind 7 pairs the messaging service in secondary with a single-thread executor in primary and
     * a main-looper Handler in tertiary.
     */
    public j1_2(io.flutter.plugins.firebase.messaging.a_2 messagingService) {
        kind = 7;
        secondary = messagingService;
        primary = Executors.newSingleThreadExecutor();
        tertiary = new Handler(Looper.getMainLooper());
    }

    /**
     * Kind 19 supplies the lock and weak activity map that updateActivityState uses, around the
     * holder in primary whose payload carries the listener registry.
     */
    public j1_2(app.wrapper.MultiTypeHolder holder) {
        kind = 19;
        primary = holder;
        tertiary = new ReentrantLock();
        secondary = new WeakHashMap<>();
    }
}
