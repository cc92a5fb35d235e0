/*
 * Bundles several unrelated jobs into one class. Each constructor fixes id and fills seven untyped
 * Object slots with the state for its job. The jobs are: launching share intents and locating the
 * share cache directory (id 10); resolving video encoder settings in get() (id 0) or, in its
 * default branch, assembling an object from injected providers (id 11); counting slow and frozen
 * frames for Sentry (id 7); serializing an email action request to JSON (id 2); editing a user
 * lookup reply (id 1); and keeping plugin listener sets plus a Flutter lifecycle reference (id
 * 12). Methods cast the slots to the types the matching constructor stored, so each method only
 * works on an instance built for its job.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Range;
import android.util.Size;
import android.util.SparseIntArray;

import androidx.core.app.FrameMetricsAggregator;

import com.google.android.gms.internal.firebase_auth_api.c0_2;
import com.google.android.gms.internal.firebase_auth_api.j0_2;
import com.google.android.gms.internal.firebase_auth_api.k0_2;
import com.google.android.gms.internal.firebase_auth_api.n1_2;
import com.google.android.gms.internal.firebase_auth_api.n5_2;
import com.google.android.gms.internal.firebase_auth_api.n9_2;
import com.google.android.gms.internal.firebase_auth_api.o1;
import com.google.android.gms.internal.firebase_auth_api.p1_2;
import com.google.android.gms.internal.firebase_auth_api.r0_2;
import com.google.android.gms.internal.firebase_auth_api.s1_2;
import com.google.android.gms.internal.firebase_auth_api.v1_2;

import registry.IntentListener;
import registry.PermissionListener;
import registry.ResultListener;

import app.camera2.config.CameraErrorCode;
import app.camera2.config.CaptureConfig;
import app.camera2.config.InputTimebase;
import app.camera2.config.VideoProfile;

import mapdelegates.ParcelUtil;

import pigeon.PigeonError;

import compat.CameraLogGate;

import app.bridge.CallbackDispatcher;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.j1_2;
import io.sentry.android.core.s0_2;
import io.sentry.m3_2;
import io.sentry.util.AutoClosableReentrantLock;
import io.sentry.util.LazyEvaluator;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.bridge2.TaskHelper;

import org.json.JSONException;
import org.json.JSONObject;

import tasks.UseCaseData;
import tasks.CaptureSequenceRunner;
import tasks.DispatcherRegistry;

import recording.RecordingSettings;

import camera.CameraId;

import main.MainDispatcherLoader;

import dispatch.IoDispatcher;
import dispatch.WorkDispatcher;

import init.SessionInitializer;
import lazy.SynchronizedLazy;
import defaults.DefaultFactory;

import success.ShareSuccessManager;

import text.StringSearch;

import encoder.AudioEncoderSettings;
import encoder.EncoderDataSpace;
import encoder.VideoEncoderSettings;
import encoder.VideoEncoderSettingsBuilder;

import inject.InstanceProvider;
import backend.BackendLookup;
import storage.EventStorage;
import clock.ClockSource;

import checks.StateChecks;

import auth.AuthMetadata;
import auth.LinkSettings;

import mapview.MapViewController;
import maps.BundleUtil;
import mapinternal.MapDelegateWrapper;
import ipc.BaseProxy;

import plugins.IntentHandler;

import supply.ConfigSupplier;
import di.DependencyFactory;

public final class ShareSession implements ConfigSupplier, r0_2, j0_2, DependencyFactory, ActivityPluginBinding {
    // Selects which of the combined behaviours this instance serves.
    public final int id;
    /**
     * Generic slots whose meaning depends on the constructor used. For example, applicationContext
     * holds a Context for id 10, the MIME type for id 0, the request type String for id 2 and the
     * Activity for id 12. A method that casts a slot holding another type throws
     * ClassCastException.
     */
    public Object sharePlusPendingFilePath;
    public Object sharePlusPendingSubject;
    public Object sharePlusPendingTitle;
    public Object activity;
    public Object listeners;
    public Object applicationContext;
    public Object view;

    /**
     * Share constructor (id 10). The manager is kept in sharePlusPendingFilePath, where
     * startShareIntent reads it. No Activity is attached yet, so shares fall back to the
     * application context until activity is set.
     */
    public ShareSession(Context applicationContext, ShareSuccessManager manager) {
        this.id = 10;
        // getClass() dereferences each argument, so a null context or manager fails here with
        // NullPointerException instead of later.
        applicationContext.getClass();
        manager.getClass();
        this.applicationContext = applicationContext;
        this.activity = null;
        this.sharePlusPendingFilePath = manager;

        UseCaseData job = CaptureSequenceRunner.createJob();
        WorkDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
        // Coroutine-style scope built from a fresh job combined with the main dispatcher's
        // immediate variant, stored in sharePlusPendingTitle.
        this.sharePlusPendingTitle = CaptureSequenceRunner.createScope(PigeonError.combine(job, MainDispatcherLoader.dispatcher.immediate));

        this.sharePlusPendingSubject = IoDispatcher.shared.limitedTo(1);
        SessionInitializer initializer = new SessionInitializer(this, 12);
        // Both lazies defer their factories until first access; the listeners lazy receives this
        // session, so it can read the fields assigned above.
        this.listeners = new SynchronizedLazy(initializer);
        DefaultFactory defaultFactory = new DefaultFactory(28);
        this.view = new SynchronizedLazy(defaultFactory);
    }

    /**
     * Uses the result-returning launch when an Activity is attached, so the result arrives under
     * this request code; otherwise it starts the intent from the application context.
     */
    public static final void startShareIntent(ShareSession session, Intent intent) {
        Activity activity = ((Activity) (session.activity));
        if (activity != null) {
            activity.startActivityForResult(intent, 22643);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ShareSuccessManager manager = ((ShareSuccessManager) session.sharePlusPendingFilePath);
            // compareAndSet lets only the first caller pass, so the stored callback receives the
            // unavailable string at most once even across repeated or concurrent shares.
            if (manager.isCalledBack.compareAndSet(false, true)) {
                io.flutter.plugin.common.a_2 callback = manager.callback;
                if (callback != null) {
                    callback.a("dev.fluttercommunity.plus/share/unavailable");
                    // Clearing the callback stops any later path from reporting through it again.
                    manager.callback = null;
                }
            }
            ((Context) session.applicationContext).startActivity(intent);
        }
    }

    /**
     * Returns the part before the first slash, or "*" for null or slash-free input. For example,
     * "image/png" gives "image" and "png" gives "*".
     */
    public static String prefixBeforeSlash(String identifier) {
        if (identifier != null && StringSearch.contains(identifier, "/", false)) {
            return identifier.substring(0, StringSearch.indexOf(identifier, "/", 0, false, 6));
        }
        return "*";
    }
    /**
     * Inverse of the mapping in zza. Any code other than 1, 4, 6 or 7 (for example 5) falls
     * through default into case 0 and yields the unset name.
     */
    public static String requestTypeName(int value) {
        switch (value) {
            default:
            case 0:
                return "REQUEST_TYPE_UNSET_ENUM_VALUE";
            case 1:
                return "PASSWORD_RESET";
            case 4:
                return "VERIFY_EMAIL";
            case 6:
                return "EMAIL_SIGNIN";
            case 7:
                return "VERIFY_AND_CHANGE_EMAIL";
        }
    }

    /**
     * The a/c/d/e/f/g listener methods assume an id 12 instance: pendingTitle holds result
     * listeners, pendingSubject intent listeners and pendingFilePath permission listeners. Being
     * HashSets, a duplicate add is a no-op and removing an absent listener does nothing.
     */
    @Override
    public void a(ResultListener listener) {
        ((HashSet) this.sharePlusPendingTitle).remove(listener);
    }

    @Override
    public HiddenLifecycleReference getLifecycle() {
        // Returns the HiddenLifecycleReference that the id 12 constructor wraps around the
        // lifecycle it was given.
        return ((HiddenLifecycleReference) (this.activity));
    }

    @Override
    public void c(IntentListener listener) {
        ((HashSet) this.sharePlusPendingSubject).add(listener);
    }

    /**
     * Removes from the same set that c adds IntentListener instances to.
     */
    @Override
    public void d(IntentHandler listener) {
        ((HashSet) this.sharePlusPendingSubject).remove(listener);
    }

    @Override
    public void e(PermissionListener listener) {
        ((HashSet) this.sharePlusPendingFilePath).remove(listener);
    }

    @Override
    public void f(ResultListener listener) {
        ((HashSet) this.sharePlusPendingTitle).add(listener);
    }

    @Override
    public void g(PermissionListener listener) {
        ((HashSet) this.sharePlusPendingFilePath).add(listener);
    }

    @Override
    public Object get() {
        // id 0 resolves video encoder settings from the recording constructor's slots. Every other
        // id takes the default branch, which expects the provider slots filled by the id 11
        // constructor.
        switch (id) {
            case 0: {
                String mimeType = (String) this.applicationContext;
                Size resolution = (Size) this.sharePlusPendingTitle;
                VideoProfile videoProfile = (VideoProfile) this.sharePlusPendingSubject;
                LinkedHashMap profileMap = VideoConfigUtil.profileMap;
                RecordingSettings recordingSettings = (RecordingSettings) this.sharePlusPendingFilePath;
                // Capture and encode rates come from the recording settings together with the
                // expected frame-rate Range stored in view. They are logged before use.
                FrameRates frameRates = VideoConfigUtil.resolveFrameRates(recordingSettings, (Range) this.view);
                int captureFrameRate = frameRates.capture;
                int encodeFrameRate = frameRates.encode;
                CameraLogGate.debug("VidEncVdPrflRslvr",
                        "Resolved VIDEO frame rates: Capture frame rate = " + captureFrameRate + "fps. Encode frame rate = "
                        + encodeFrameRate + "fps.");
                int bitrate = recordingSettings.bitrate;
                // A bitrate of 0 means none was requested. The profile's bitrate is then scaled by
                // the differences in bit depth, encode frame rate, width and height between the
                // profile and this recording.
                if (bitrate == 0) {
                    CameraLogGate.debug("VidEncVdPrflRslvr", "Using resolved VIDEO bitrate from EncoderProfiles");
                    bitrate = VideoConfigUtil.scaleBitrate(videoProfile.bitrate, ((CameraId) this.listeners).bitDepth,
                            videoProfile.bitDepth, frameRates.encode, videoProfile.frameRate, resolution.getWidth(),
                            videoProfile.width, resolution.getHeight(), videoProfile.height);
                }
                int profile = videoProfile.profile;
                // The data space is derived from both the profile number and the MIME type, so it
                // must be computed before the builder is filled.
                EncoderDataSpace dataSpace = VideoConfigUtil.toDataSpace(profile, mimeType);
                VideoEncoderSettingsBuilder builder = VideoEncoderSettings.builder();
                builder.mimeType = mimeType;
                InputTimebase inputTimebase = (InputTimebase) this.activity;
                VideoEncoderSettings config = null;
                // inputTimebase is checked first, then resolution; build() runs only when both are
                // non-null.
                if (inputTimebase != null) {
                    builder.inputTimebase = inputTimebase;
                    if (resolution != null) {
                        builder.resolution = resolution;
                        builder.bitrate = bitrate;
                        builder.captureFrameRate = captureFrameRate;
                        builder.encodeFrameRate = encodeFrameRate;
                        builder.profile = profile;
                        builder.dataSpace = dataSpace;
                        config = builder.build();
                    } else {
                        TaskHelper.throwNullPointer("Null resolution");
                    }
                } else {
                    TaskHelper.throwNullPointer("Null inputTimebase");
                }
                return config;
            }
            // Each provider is resolved on every call, so a fresh object is assembled per get().
            // Two arguments are constructed directly here instead of being injected.
            default: {
                Context context = (Context) ((InstanceProvider) this.applicationContext).get();
                BackendLookup factory = (BackendLookup) ((InstanceProvider) this.activity).get();
                EventStorage authWtihouRecaptchaApi = (EventStorage) ((InstanceProvider) this.sharePlusPendingFilePath).get();
                j1_2 scheduler = (j1_2) ((j1_2) this.sharePlusPendingTitle).get();
                Executor executor = (Executor) ((InstanceProvider) this.sharePlusPendingSubject).get();
                EventStorage paoAuthWtihouRecaptchaApi = (EventStorage) ((InstanceProvider) this.listeners).get();
                ClockSource clock = new ClockSource(19);
                io.sentry.util.g_2 paoRecaptchaClientImpl = new io.sentry.util.g_2(19);
                EventStorage tenantAwareFirebaseAuth = (EventStorage) ((InstanceProvider) this.view).get();
                return new com.google.android.gms.internal.firebase_auth_api.a2_2(context, factory, authWtihouRecaptchaApi, scheduler, executor, paoAuthWtihouRecaptchaApi, clock, paoRecaptchaClientImpl, tenantAwareFirebaseAuth);
            }
        }
    }

    @Override
    public Activity getActivity() {
        // For id 12, applicationContext holds the Activity passed to that constructor.
        return (Activity) (this.applicationContext);
    }

    /**
     * Registers the Activity with the frame aggregator and records a starting snapshot of frame
     * counts for it, all under the shared lock.
     */
    public void addActivityFrameMetrics(Activity activity) {
        AutoClosableReentrantLock lock = (AutoClosableReentrantLock) this.listeners;
        lock.b();
        try {
            // This check repeats inside collectFrameMetrics. Returning here avoids scheduling the
            // add when tracking is off.
            if (!isFrameTrackingEnabled()) {
                return;
            }
            // The add is routed through runOnMainThread. When posted rather than run inline, the
            // snapshot below can be taken before the add has happened.
            runOnMainThread(new io.sentry.android.core.b_2(this, activity, 0), "FrameMetricsAggregator.add");
            io.sentry.android.core.c_2 frameCounts = collectFrameMetrics();
            // A null snapshot (tracking unavailable) leaves any earlier entry for this Activity
            // unchanged. The WeakHashMap drops entries once the Activity is no longer referenced.
            if (frameCounts != null) {
                ((WeakHashMap) this.sharePlusPendingTitle).put(activity, frameCounts);
            }
        } finally {
            // close() in finally runs on every path, including the early return and any exception.
            lock.close();
        }
    }

    /**
     * Builds audio encoder settings from the slots, reporting every missing required value at once
     * rather than only the first.
     */
    public AudioEncoderSettings buildAudioEncoderConfig() {
    	String missing = "";
    	if (((String) this.applicationContext) == null) {
    		missing += " mimeType";
    	}
    	if (((InputTimebase) this.activity) == null) {
    		missing += " inputTimebase";
    	}
    	if (((Integer) this.sharePlusPendingTitle) == null) {
    		missing += " bitrate";
    	}
    	if (((Integer) this.sharePlusPendingSubject) == null) {
    		missing += " captureSampleRate";
    	}
    	if (((Integer) this.listeners) == null) {
    		missing += " encodeSampleRate";
    	}
    	if (((Integer) this.view) == null) {
    		missing += " channelCount";
    	}

    	// The message lists every gap. For example, with bitrate and channelCount unset it reads
    	// "Missing required properties: bitrate channelCount".
    	if (!missing.isEmpty()) {
    		StateChecks.fail("Missing required properties:" + missing);
    		return null;
    	}
    	else {
    		String mimeType = ((String) this.applicationContext);
    		// The audio profile is not in the missing list; it is unboxed directly, so it must be
    		// set before this call.
    		int audioProfile = ((Integer) this.sharePlusPendingFilePath);
    		AudioEncoderSettings config = new AudioEncoderSettings(
    				mimeType,
    				audioProfile,
    				((InputTimebase) this.activity),
    				((Integer) this.sharePlusPendingTitle),
    				((Integer) this.sharePlusPendingSubject),
    				((Integer) this.listeners),
    				((Integer) this.view));

    		// AAC needs an explicit profile.
    		if (Objects.equals(mimeType, "audio/mp4a-latm") && audioProfile == -1) {
    			// -1 marks "no profile". For the AAC MIME type the already built config is
    			// discarded and null is returned after the rejection.
    			StateChecks.reject("Encoder mime set to AAC, but no AAC profile was provided.");
    			return null;
    		}
    		return config;
    	}
    }

    /**
     * Same missing-value pattern as the audio builder. The CaptureConfig slot is not checked and
     * is passed through even when null.
     */
    public CameraErrorCode buildCameraConfig() {
    	String missing = "";
    	if (((Size) this.sharePlusPendingTitle) == null) {
    		missing += " resolution";
    	}
    	if (((Size) this.applicationContext) == null) {
    		missing += " originalConfiguredResolution";
    	}
    	if (((CameraId) this.listeners) == null) {
    		missing += " dynamicRange";
    	}
    	if (((Integer) this.activity) == null) {
    		missing += " sessionType";
    	}
    	if (((Range) this.view) == null) {
    		missing += " expectedFrameRateRange";
    	}
    	if (((Boolean) this.sharePlusPendingSubject) == null) {
    		missing += " zslDisabled";
    	}
    	if (missing.isEmpty()) {
    		return new CameraErrorCode(
    				((Size) this.sharePlusPendingTitle),
    				((Size) this.applicationContext),
    				((CameraId) this.listeners),
    				((Integer) this.activity),
    				((Range) this.view),
    				((CaptureConfig) this.sharePlusPendingFilePath),
    				((Boolean) this.sharePlusPendingSubject));
    	}
    	else {
    		StateChecks.fail("Missing required properties:" + missing);
    		return null;
    	}
    }

    /**
     * Sums the aggregator's duration histogram into total, slow and frozen counts. Returns null
     * when tracking is disabled or the aggregator is unavailable.
     */
    public io.sentry.android.core.c_2 collectFrameMetrics() {
        if (!isFrameTrackingEnabled() || !(Boolean) ((LazyEvaluator) this.view).a()) {
            return null;
        }
        FrameMetricsAggregator aggregator = (FrameMetricsAggregator) ((LazyEvaluator) this.applicationContext).a();
        // Only the first histogram in the array is read; the others are ignored.
        SparseIntArray[] histograms = aggregator.a.c;
        int totalFrames = 0;
        int slowFrames = 0;
        int frozenFrames = 0;
        // An empty array or a null first entry yields a snapshot of all zeros rather than null.
        if (histograms.length > 0 && histograms[0] != null) {
            SparseIntArray histogram = histograms[0];
            for (int index = 0; index < histogram.size(); index++) {
                int frameTime = histogram.keyAt(index);
                int numFrames = histogram.valueAt(index);
                totalFrames += numFrames;
                // Keys are frame durations in ms and values are frame counts. For example, {10:50,
                // 20:3, 800:1} gives total 54, slow 3 and frozen 1; frames of exactly 16 ms count
                // only toward total.
                if (frameTime > 700) { // frozen frames, above 700ms
                    frozenFrames += numFrames;
                } else if (frameTime > 16) { // slow frames, above 16ms
                    slowFrames += numFrames;
                }
            }
        }
        return new io.sentry.android.core.c_2(totalFrames, slowFrames, frozenFrames);
    }

    /**
     * Prefers the attached Activity and falls back to the application context. The directory is
     * only named here, not created.
     */
    public File getShareCacheDir() {
        Context root = ((Activity) (this.activity));
        if (root == null) {
            root = ((Context) this.applicationContext);
        }
        return new File(root.getCacheDir(), "share_plus");
    }

    /**
     * Post-processes a user lookup reply. It reports "No users." when the list is empty; otherwise
     * it edits the first entry and hands it on with the response in view.
     */
    @Override
    public void p(k0_2 task) {
    	n1_2 lookupResponse = ((n1_2) task);
    	String email = ((String) this.sharePlusPendingFilePath);
    	String newEmail = ((String) this.applicationContext);
    	List<p1_2> users = lookupResponse.a.a;
    	if (users == null || users.isEmpty()) {
    		((r0_2) this.activity).zza_2("No users.");
    		return;
    	}
    	p1_2 user = users.get(0);
    	o1 userInfo = user.f;
    	List<v1_2> participants = (userInfo != null ? userInfo.a : null);
    	if (participants != null && !participants.isEmpty()) {
    		// With a new email set, only the first participant whose d equals it gets e assigned;
    		// if none matches, nothing changes.
    		if (!TextUtils.isEmpty(newEmail)) {
    			for (int index = 0; index < participants.size(); index++) {
    				if (participants.get(index).d.equals(newEmail)) {
    					participants.get(index).e = email;
    					break;
    				}
    			}
    		} else {
    			// Without a new email, apply the email to the first participant.
    			participants.get(0).e = email;
    		}
    	}
    	// These assignments run even when the participant list is missing or empty.
    	user.j = ((Boolean) this.sharePlusPendingTitle);
    	user.k = ((AuthMetadata) this.sharePlusPendingSubject);
    	((c0_2) this.listeners).o(((s1_2) this.view), user);
    }

    /**
     * All three must hold: the lazily evaluated availability flag, frame tracking enabled in
     * options, and performance V2 disabled.
     */
    public boolean isFrameTrackingEnabled() {
        SentryAndroidOptions options = (SentryAndroidOptions) this.activity;
        return (Boolean) ((LazyEvaluator) this.view).a() && options.isEnableFramesTracking() && !options.isEnablePerformanceV2();
    }

    /**
     * Merges saved state from every live map controller into recipient. Controllers whose delegate
     * holder is null contribute their cached Bundle instead.
     */
    public void mergeBundleState(Bundle recipient) {
        for (MapViewController controller : (HashSet<MapViewController>) this.view) {
            // Disposed controllers are skipped entirely and contribute nothing.
            if (controller.disposed) {
                continue;
            }

            com.google.android.gms.internal.firebase_auth_api.a2_2 delegateHelper = controller.mapView.delegateHelper;
            j1_2 delegateHolder = ((j1_2) (delegateHelper.b));
            if (delegateHolder != null) {
                try {
                    Bundle savedState = new Bundle();
                    // The delegate works on a copy, so recipient only receives the result once the
                    // round trip succeeds.
                    BundleUtil.copy(recipient, savedState);
                    BaseProxy delegate = ((MapDelegateWrapper) delegateHolder.tertiary);
                    Parcel data = delegate.obtain();
                    ParcelUtil.writeBundle(data, savedState);
                    // Sends the copied Bundle with transaction code 7. A non-zero leading int in
                    // the reply means a Bundle follows and replaces the copy's contents.
                    Parcel reply = delegate.transact(data, 7);
                    if (reply.readInt() != 0) {
                        savedState.readFromParcel(reply);
                    }

                    reply.recycle();
                    BundleUtil.copy(savedState, recipient);
                    continue;
                } catch (RemoteException e) {
                    // A RemoteException is rethrown through TaskHelper; the return ends the loop,
                    // so later controllers are not merged.
                    TaskHelper.throwWrapped(e);
                    return;
                }
            }

            // Without a delegate, the cached Bundle (if any) is added with putAll, overwriting
            // keys of the same name.
            Bundle savedState = (Bundle) delegateHelper.c;
            if (savedState != null) {
                recipient.putAll(savedState);
            }
        }
    }

    /**
     * Runs r inline when the check on the first line holds; otherwise it wraps r and posts it to
     * the Handler held by the checker in pendingSubject.
     */
    public void runOnMainThread(Runnable r, String message) {
        try {
            if (io.sentry.android.core.internal.util.e_2.a.c()) {
                r.run();
                return;
            }
            s0_2 mainThreadChecker = (s0_2) this.sharePlusPendingSubject;
            io.sentry.android.core.v1_2 task = new io.sentry.android.core.v1_2(this, r, message, 1);
            mainThreadChecker.a.post(task);
        } catch (Throwable e) {
            // Every failure is swallowed; a warning is logged only when a message label was given,
            // so a null label fails silently.
            if (message != null) {
                ((SentryAndroidOptions) this.activity).getLogger().s(SentryLevel.WARNING, "Failed to execute " + message);
            }
        }
    }

    @Override
    public void zza_2(String error) {
        ((r0_2) this.activity).zza_2(error);
    }

    /**
     * Serializes the request to JSON. Only requestType is always present; every other key is
     * written only when its value is non-null.
     */
    @Override
    public String zza() throws JSONException {
        JSONObject json = new JSONObject();
        String requestType = ((String) this.applicationContext);
        int requestCode = 1;
        // Maps the name back to its code, so "VERIFY_EMAIL" becomes 4. Unknown names, including
        // the unset one, become 0. A null requestType throws, because a switch on a null String
        // does.
        switch (requestType) {
            case "PASSWORD_RESET":
                break;
            case "VERIFY_EMAIL":
                requestCode = 4;
                break;
            case "VERIFY_AND_CHANGE_EMAIL":
                requestCode = 7;
                break;
            case "EMAIL_SIGNIN":
                requestCode = 6;
                break;
            default:
                requestCode = 0;
                break;
        }
        json.put("requestType", requestCode);
        String email = ((String) this.activity);
        if (email != null) {
            json.put("email", email);
        }

        String value = ((String) this.sharePlusPendingFilePath);
        if (value != null) {
            json.put("newEmail", value);
        }

        value = ((String) this.sharePlusPendingTitle);
        if (value != null) {
            json.put("idToken", value);
        }

        LinkSettings settings = ((LinkSettings) this.sharePlusPendingSubject);
        if (settings != null) {
            json.put("androidInstallApp", settings.androidInstallApp);
            json.put("canHandleCodeInApp", ((LinkSettings) this.sharePlusPendingSubject).canHandleCodeInApp);
            value = ((LinkSettings) this.sharePlusPendingSubject).url;
            if (value != null) {
                json.put("continueUrl", value);
            }

            value = ((LinkSettings) this.sharePlusPendingSubject).iosBundleId;
            if (value != null) {
                json.put("iosBundleId", value);
            }

            value = ((LinkSettings) this.sharePlusPendingSubject).iosAppStoreId;
            if (value != null) {
                json.put("iosAppStoreId", value);
            }

            value = ((LinkSettings) this.sharePlusPendingSubject).androidPackageName;
            if (value != null) {
                json.put("androidPackageName", value);
            }

            value = ((LinkSettings) this.sharePlusPendingSubject).androidMinimumVersion;
            if (value != null) {
                json.put("androidMinimumVersion", value);
            }

            value = ((LinkSettings) this.sharePlusPendingSubject).dynamicLinkDomain;
            if (value != null) {
                json.put("dynamicLinkDomain", value);
            }

            value = ((LinkSettings) this.sharePlusPendingSubject).linkDomain;
            if (value != null) {
                json.put("linkDomain", value);
            }
        }

        value = ((String) this.listeners);
        if (value != null) {
            json.put("tenantId", value);
        }

        // Exactly one of captchaResp or clientType is written: captchaResp when a value exists,
        // otherwise clientType set to CLIENT_TYPE_ANDROID.
        value = ((String) this.view);
        if (value != null) {
            n5_2.A(json, "captchaResp", value);
        } else {
            json.put("clientType", "CLIENT_TYPE_ANDROID");
        }
        return json.toString();
    }

    /**
     * id 1 constructor for the reply post-processing in p. The first argument is not stored.
     */
    public ShareSession(n9_2 source, r0_2 callback, String newEmail, String email, Boolean flag, AuthMetadata metadata, c0_2 handler, s1_2 response) {
        this.id = 1;
        this.activity = callback;
        this.applicationContext = newEmail;
        this.sharePlusPendingFilePath = email;
        this.sharePlusPendingTitle = flag;
        this.sharePlusPendingSubject = metadata;
        this.listeners = handler;
        this.view = response;
    }

    /**
     * Sets only id and leaves every slot null, so methods that cast and dereference slots fail on
     * such an instance.
     */
    public ShareSession(int id, byte zero) {
        this.id = id;
    }

    /**
     * id 0 constructor used by get(). mimeType is stored in applicationContext, which get()
     * reads as the encoder MIME type. It is the only argument not null-checked.
     */
    public ShareSession(String mimeType, InputTimebase inputTimebase, RecordingSettings recordingSettings, Size croppedOutputSize, VideoProfile videoProfile, CameraId dynamicRangeProfile, Range frameRate) {
        this.id = 0;
        inputTimebase.getClass();
        recordingSettings.getClass();
        croppedOutputSize.getClass();
        videoProfile.getClass();
        dynamicRangeProfile.getClass();
        frameRate.getClass();
        this.applicationContext = mimeType;
        this.activity = inputTimebase;
        this.sharePlusPendingFilePath = recordingSettings;
        this.sharePlusPendingTitle = croppedOutputSize;
        this.sharePlusPendingSubject = videoProfile;
        this.listeners = dynamicRangeProfile;
        this.view = frameRate;
    }

    /**
     * id 7 constructor for frame tracking. view lazily computes the availability flag and
     * applicationContext lazily creates the aggregator, so neither is built until first needed.
     */
    public ShareSession(io.sentry.util.g_2 loader, SentryAndroidOptions options) {
        this.id = 7;
        s0_2 mainThreadChecker = new s0_2();
        this.sharePlusPendingFilePath = new ConcurrentHashMap<>();
        this.sharePlusPendingTitle = new WeakHashMap<>();
        this.listeners = new AutoClosableReentrantLock();
        ILogger logger = options.getLogger();
        this.view = new LazyEvaluator(new CallbackDispatcher(18, loader, logger));
        this.applicationContext = new LazyEvaluator(new m3_2(3));
        this.activity = options;
        this.sharePlusPendingSubject = mainThreadChecker;
    }

    /**
     * id 2 constructor. It stores only the request type name, so zza on such an instance writes
     * just requestType and clientType.
     */
    public ShareSession(int requestType) {
        this.id = 2;
        this.applicationContext = requestTypeName(requestType);
    }

    /**
     * id 11 constructor. It stores the providers that the default branch of get() resolves, in the
     * slot order that branch expects.
     */
    public ShareSession(InstanceProvider contextProvider, InstanceProvider factoryProvider, InstanceProvider authProvider, j1_2 scheduler, InstanceProvider executorProvider, InstanceProvider paoAuthProvider, InstanceProvider tenantAuthProvider) {
        this.id = 11;
        this.applicationContext = contextProvider;
        this.activity = factoryProvider;
        this.sharePlusPendingFilePath = authProvider;
        this.sharePlusPendingTitle = scheduler;
        this.sharePlusPendingSubject = executorProvider;
        this.listeners = paoAuthProvider;
        this.view = tenantAuthProvider;
    }

    /**
     * id 12 constructor. It creates the listener sets used by the a/c/d/e/f/g methods, keeps the
     * Activity for getActivity and wraps the lifecycle for getLifecycle.
     */
    public ShareSession(Activity activity, androidx.lifecycle.o_2 lifecycle) {
        this.id = 12;
        this.sharePlusPendingFilePath = new HashSet<>();
        this.sharePlusPendingTitle = new HashSet<>();
        this.sharePlusPendingSubject = new HashSet<>();
        this.listeners = new HashSet<>();
        new HashSet<>();
        this.view = new HashSet<>();
        this.applicationContext = activity;
        this.activity = new HiddenLifecycleReference(lifecycle);
    }
}
