/*
 * Routes many unrelated callback interfaces through one object. The constructor stores a target
 * and an integer kind, and each interface method switches on kind to decide how to cast target and
 * what to do with the incoming value. Flutter channel replies become success or error results for
 * a waiting MessageReply. Dart-created objects are registered in an ObjectRegistry under their
 * identifier. Play services Task callbacks forward results to location, settings, credential,
 * messaging or detection handlers. The same kind value can mean different things in different
 * methods, so an instance only fits the interface its creator hands it to, and a target of the
 * wrong type surfaces as a ClassCastException.
 */
package app.bridge2;

import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.lifecycle.a1_2;

import com.google.android.gms.internal.firebase_auth_api.i_2;
import com.google.android.gms.internal.firebase_auth_api.k_2;
import com.google.android.gms.internal.firebase_auth_api.za;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.callbacks.TaskResultHandler;
import app.callbacks2.IntentHandler;
import app.callbacks2.ResultTaskHolder;
import app.camera2.config.CameraRepositoryHolder;
import app.camera2.config.DispatchRunnable;
import app.camera2.config.ImageReaderProxy;
import app.camera2.config.ResultSink;
import app.dispatch.CallbackAdapter;
import app.zentatia.DetectionResultConverter;

import availability.PendingResult;
import availability.SettingsChecker;

import camera.CaptureError;
import camera.ImageProxy;

import capture.CaptureRequest;
import capture.RequestError;

import channel.ChannelHandler;
import channel.Listener;

import kotlin.collections.CollectionsKt;

import credentials.CredentialHandler;
import credentials.CredentialRequestHandler;
import credentials.CredentialStateHandler;

import events.EventCallback;

import function.ResultCallback;

import futures.CompleterCallback;
import futures.FutureProvider;

import geo.PositionHolder;

import geocoding.ChannelError;
import geocoding.ContextHolder;
import geocoding.GeographicBounds;
import geocoding.InstanceRef;
import kotlin.jvm.functions.Function1;
import app.pigeon.ObjectRegistry;

import installations.DefaultFidStore;

import io.flutter.plugin.common.a_2;

import jobs.DeferredJob;

import keyevents.KeyEventSink;

import kotlin.Unit;

import mapping.IdMapper;

import notification.NotificationCallback;
import notification.NotificationParams;

import results.ErrorWrapper;
import results.ResultWrapper;

import settings.SettingsResponse;
import settings.SettingsStates;

import threading.CameraExecutors;

import compat.CameraLogGate;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every switch has a default branch that catches all unlisted kinds, so a new kind without its own
 * case runs that default behaviour and casts target to whatever type the default expects.
 */
public final class MessageHandler implements FutureProvider, ChannelHandler, Listener, OnSuccessListener, ResultCallback, Continuation, OnCompleteListener, ResultSink, OnFailureListener {
    // Selects which callback behaviour this instance performs.
    public final int kind;
    /**
     * Object the selected behaviour acts on; its runtime type must match the cast in the branch
     * for kind, e.g. a MessageReply for kinds 2, 3, 5, 6 and 8 of onChannelMessage.
     */
    public final Object target;

    /**
     * Argument order is target first and kind second, and neither is validated here.
     */
    public MessageHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object asFuture(CompleterCallback completerCallback) {
        switch (this.kind) {
            case 0:
                // Completion of the job is reported through an EventCallback wrapping the
                // completer; the label is constant.
                DeferredJob job = (DeferredJob) this.target;
                job.invokeOnCompletion(new EventCallback(completerCallback, 6));
                return "Job.asListenableFuture";
            case 26:
                CameraRepositoryHolder cameraRepositoryHolder = (CameraRepositoryHolder) this.target;
                // The completer is stored under the holder's lock so the thread that later
                // finishes de-initialisation reads it consistently; it replaces any completer
                // stored earlier.
                synchronized (cameraRepositoryHolder.lock) {
                    cameraRepositoryHolder.completer = completerCallback;
                }
                return "CameraRepository-deinit";
            default:
                a1_2 source = (a1_2) this.target;
                // The work runs on the camera task executor, which receives the completer to
                // finish. The label appends the uptime at request time, e.g. a source printing as
                // X at uptime 5000 gives "X [fetch@5000]".
                CameraExecutors.taskExecutor().execute(new DispatchRunnable(5, source, completerCallback));
                return source + " [fetch@" + SystemClock.uptimeMillis() + "]";
        }
    }

    @Override
    public void onChannelMessage(Object obj) {
        switch (this.kind) {
            case 1: {
                // The identifier is read first so both failure paths can name it in the log line.
                long identifier = ((InstanceRef) this.target).identifier;
                if (obj instanceof List) {
                    List list = (List) obj;
                    // Only a list longer than one is treated as an error; an empty or one-element
                    // list is success and needs no action here.
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        // getClass() throws NullPointerException on a null code, and the same
                        // check is applied to the message below; details may stay null.
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        ChannelError channelError = new ChannelError(code, message, details);
                        new ErrorWrapper(channelError);
                        Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier);
                    }
                    return;
                }
                // A non-List reply, such as null, is treated as a broken channel and logged the
                // same way as an error triple.
                ChannelError channelError = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.removeStrongReference'.", "");
                new ErrorWrapper(channelError);
                Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier);
                return;
            }
            case 2: {
                // Kinds 2, 3, 5, 6 and 8 share one pattern and differ only in the channel named in
                // the connection error. Each builds one ResultWrapper holding either an
                // ErrorWrapper or Unit.INSTANCE and passes it to the MessageReply once.
                Function1 messageReply = (Function1) this.target;
                ResultWrapper resultWrapper;
                if (obj instanceof List) {
                    List list = (List) obj;
                    // For example, ["bad-arg", "msg", null] has size 3 and becomes an error, while
                    // [] or [null] becomes a success.
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        ChannelError channelError = new ChannelError(code, message, details);
                        resultWrapper = new ResultWrapper(new ErrorWrapper(channelError));
                    } else {
                        // Success carries no payload, so the shared Unit singleton is
                        // wrapped.
                        resultWrapper = new ResultWrapper(Unit.INSTANCE);
                    }
                } else {
                    // A null or non-List reply yields a channel-error result instead of throwing,
                    // so the caller still gets a reply.
                    ChannelError channelError = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Address.pigeon_newInstance'.", "");
                    resultWrapper = new ResultWrapper(new ErrorWrapper(channelError));
                }
                messageReply.invoke(resultWrapper);
                return;
            }
            case 3: {
                // Same flow as kind 2, naming the Build channel on connection failure.
                Function1 messageReply = (Function1) this.target;
                ResultWrapper resultWrapper;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        ChannelError channelError = new ChannelError(code, message, details);
                        resultWrapper = new ResultWrapper(new ErrorWrapper(channelError));
                    } else {
                        resultWrapper = new ResultWrapper(Unit.INSTANCE);
                    }
                } else {
                    ChannelError channelError = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Build.pigeon_newInstance'.", "");
                    resultWrapper = new ResultWrapper(new ErrorWrapper(channelError));
                }
                messageReply.invoke(resultWrapper);
                return;
            }
            // Runs for every kind without its own case; its position before cases 5, 6 and 8 has
            // no effect because default is only taken when no case matches. It expects a
            // CallbackAdapter whose target is a KeyEventSink.
            default: {
                CallbackAdapter callbackAdapter = (CallbackAdapter) this.target;
                boolean handled = false;
                // A null reply, or one whose handled flag cannot be read, counts as not handled. A
                // JSONException is logged and false is kept, so setHandled is reached on every
                // path.
                if (obj != null) {
                    try {
                        handled = ((JSONObject) obj).getBoolean("handled");
                    } catch (JSONException e) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                    }
                }
                ((KeyEventSink) callbackAdapter.target).setHandled(handled);
                return;
            }
            case 5: {
                // Same flow as kind 2, naming the Geocoder channel on connection failure.
                Function1 messageReply = (Function1) this.target;
                ResultWrapper resultWrapper;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        ChannelError channelError = new ChannelError(code, message, details);
                        resultWrapper = new ResultWrapper(new ErrorWrapper(channelError));
                    } else {
                        resultWrapper = new ResultWrapper(Unit.INSTANCE);
                    }
                } else {
                    ChannelError channelError = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Geocoder.pigeon_newInstance'.", "");
                    resultWrapper = new ResultWrapper(new ErrorWrapper(channelError));
                }
                messageReply.invoke(resultWrapper);
                return;
            }
            case 6: {
                // Same flow as kind 2, naming the GeographicBounds channel on connection failure.
                Function1 messageReply = (Function1) this.target;
                ResultWrapper resultWrapper;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        ChannelError channelError = new ChannelError(code, message, details);
                        resultWrapper = new ResultWrapper(new ErrorWrapper(channelError));
                    } else {
                        resultWrapper = new ResultWrapper(Unit.INSTANCE);
                    }
                } else {
                    ChannelError channelError = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.GeographicBounds.pigeon_newInstance'.", "");
                    resultWrapper = new ResultWrapper(new ErrorWrapper(channelError));
                }
                messageReply.invoke(resultWrapper);
                return;
            }
            case 8: {
                // Same flow as kind 2, naming the Locale channel on connection failure.
                Function1 messageReply = (Function1) this.target;
                ResultWrapper resultWrapper;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        ChannelError channelError = new ChannelError(code, message, details);
                        resultWrapper = new ResultWrapper(new ErrorWrapper(channelError));
                    } else {
                        resultWrapper = new ResultWrapper(Unit.INSTANCE);
                    }
                } else {
                    ChannelError channelError = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Locale.pigeon_newInstance'.", "");
                    resultWrapper = new ResultWrapper(new ErrorWrapper(channelError));
                }
                messageReply.invoke(resultWrapper);
                return;
            }
        }
    }

    @Override
    public void handleReply(Object args, za reply) {
        switch (this.kind) {
            case 4: {
                NotificationParams notificationParams = (NotificationParams) this.target;
                // The argument list and its first element are checked with getClass() before the
                // try block, so a null there throws out of the method instead of becoming an error
                // reply.
                args.getClass();
                Object first = ((List) args).get(0);
                first.getClass();
                long identifier = ((Long) first).longValue();
                List result;
                try {
                    ObjectRegistry objectRegistry = ((ContextHolder) notificationParams.value).registry;
                    NotificationCallback notificationCallback = new NotificationCallback(notificationParams);
                    objectRegistry.getClass();
                    // ensureOpen runs before addInstance. Anything either throws is caught below
                    // and sent back as an error list rather than propagating.
                    objectRegistry.ensureOpen();
                    objectRegistry.addInstance(identifier, notificationCallback);
                    result = Collections.singletonList(null);
                } catch (Throwable th) {
                    // A ChannelError keeps its own code, message and details. Any other Throwable
                    // is described by its simple class name, its toString, and a string joining
                    // the cause and stack trace, so the error reply always has three elements.
                    if (th instanceof ChannelError) {
                        ChannelError channelError = (ChannelError) th;
                        String message = channelError.message;
                        Object details = channelError.details;
                        result = CollectionsKt.listOf(new Object[]{channelError.code, message, details});
                    } else {
                        result = CollectionsKt.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), ErrorUtils.join("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                    }
                }
                // Reached on both the success and failure paths, so every call gets exactly one
                // reply.
                reply.Q(result);
                return;
            }
            default: {
                // Arguments are the identifier followed by four doubles, passed in list order to
                // the GeographicBounds constructor. For example, [7, 1.0, 2.0, 3.0, 4.0] registers
                // GeographicBounds(1.0, 2.0, 3.0, 4.0) under 7.
                PositionHolder positionHolder = (PositionHolder) this.target;
                args.getClass();
                List list = (List) args;
                // All five elements are unboxed before the try block, so a missing, null or
                // wrongly typed argument throws out of this method instead of producing an error
                // reply.
                Object first = list.get(0);
                first.getClass();
                long identifier = ((Long) first).longValue();
                Object second = list.get(1);
                second.getClass();
                double lowerLeftLatitude = ((Double) second).doubleValue();
                Object third = list.get(2);
                third.getClass();
                double lowerLeftLongitude = ((Double) third).doubleValue();
                Object fourth = list.get(3);
                fourth.getClass();
                double upperRightLatitude = ((Double) fourth).doubleValue();
                Object fifth = list.get(4);
                fifth.getClass();
                double upperRightLongitude = ((Double) fifth).doubleValue();
                List result;
                try {
                    ObjectRegistry objectRegistry = ((ContextHolder) positionHolder.registrar).registry;
                    GeographicBounds geographicBounds = new GeographicBounds(lowerLeftLatitude, lowerLeftLongitude, upperRightLatitude, upperRightLongitude);
                    objectRegistry.getClass();
                    objectRegistry.ensureOpen();
                    objectRegistry.addInstance(identifier, geographicBounds);
                    result = Collections.singletonList(null);
                } catch (Throwable th) {
                    if (th instanceof ChannelError) {
                        ChannelError channelError = (ChannelError) th;
                        String message = channelError.message;
                        Object details = channelError.details;
                        result = CollectionsKt.listOf(new Object[]{channelError.code, message, details});
                    } else {
                        result = CollectionsKt.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), ErrorUtils.join("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                    }
                }
                reply.Q(result);
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        return ((IdMapper) this.target).map((Long) obj);
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        k_2 captureNode = (k_2) this.target;
        try {
            // A null return and an IllegalStateException lead to the same CaptureError; only the
            // catch path attaches the exception as its cause.
            ImageProxy image = imageReaderProxy.acquireLatestImage();
            StringBuilder sb = new StringBuilder("OnImageAvailableListener: mCurrentRequest ID = ");
            // captureNode.a is cast afresh at each use, so the log, the null-image path and the
            // catch path each see its value at that moment.
            CaptureRequest currentRequest = (CaptureRequest) captureNode.a;
            sb.append(currentRequest == null ? null : Integer.valueOf(currentRequest.id));
            sb.append(", image.isNull = ");
            sb.append(image == null);
            CameraLogGate.debug("CaptureNode", sb.toString());
            if (image != null) {
                captureNode.q(image);
            } else {
                CaptureRequest pendingRequest = (CaptureRequest) captureNode.a;
                // With no pending request, a missing image is only logged and no error is raised.
                if (pendingRequest != null) {
                    captureNode.s(new RequestError(pendingRequest.id, new CaptureError(2, "Failed to acquire latest image", null)));
                }
            }
        } catch (IllegalStateException e) {
            CaptureRequest failedRequest = (CaptureRequest) captureNode.a;
            if (failedRequest != null) {
                captureNode.s(new RequestError(failedRequest.id, new CaptureError(2, "Failed to acquire latest image", e)));
            }
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        switch (this.kind) {
            case 17:
                IntentHandler.handle((Intent) this.target);
                return;
            case 18:
                ResultTaskHolder resultTaskHolder = (ResultTaskHolder) this.target;
                // trySetResult leaves an already completed source untouched instead of throwing,
                // so a repeated completion is harmless.
                resultTaskHolder.completionSource.trySetResult(null);
                return;
            case 19:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            default:
                // A failed task or a null response is reported as the error for code 3; otherwise
                // result.a gets a boolean.
                a_2 result = ((PendingResult) this.target).result;
                if (!task.isSuccessful()) {
                    result.c(ErrorUtils.toCode(3), ErrorUtils.toMessage(3), null);
                    return;
                }
                SettingsResponse settingsResponse = (SettingsResponse) task.getResult();
                if (settingsResponse == null) {
                    result.c(ErrorUtils.toCode(3), ErrorUtils.toMessage(3), null);
                    return;
                }
                SettingsStates states = settingsResponse.response.states;
                // True only when states exist and at least one flag is set. For example,
                // primaryUsable false with secondaryUsable true gives true, and null states give
                // false.
                result.a(states != null && (states.primaryUsable || states.secondaryUsable));
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        TaskResultHandler taskResultHandler = (TaskResultHandler) this.target;
        Log.e("Geolocator", "Error trying to get last the last known GPS location");
        taskResultHandler.sendError(2);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 10:
                CredentialProviderPlayServicesImpl.$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc((CredentialHandler) this.target, obj);
                return;
            case 11:
                CredentialProviderPlayServicesImpl.$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8((CredentialStateHandler) this.target, obj);
                return;
            case 12:
                CredentialProviderPlayServicesImpl.$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y((CredentialRequestHandler) this.target, obj);
                return;
            case 21:
                ((Function1) this.target).invoke(obj);
                return;
            case 23:
                SettingsChecker settingsChecker = (SettingsChecker) this.target;
                // The cast throws if obj is not a SettingsResponse; the checker is then updated
                // with its own current value.
                SettingsResponse settingsResponse = (SettingsResponse) obj;
                settingsChecker.update(settingsChecker.current);
                return;
            case 24:
                ((TaskResultHandler) this.target).sendLocation((Location) obj);
                return;
            case 28:
                ((Function1) this.target).invoke(obj);
                return;
            // Every kind without its own case, not only one specific kind, reaches
            // DetectionResultConverter.
            default:
                ((DetectionResultConverter) this.target).invoke(obj);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        i_2 source = (i_2) this.target;
        source.getClass();
        if (!task.isSuccessful()) {
            Throwable exception = task.getException();
            // The null and empty checks come before contains, so an exception without a message
            // falls through and the failed task is returned as is.
            if (exception != null && !TextUtils.isEmpty(exception.getMessage()) && exception.getMessage().contains("FID_ALREADY_USED:")) {
                Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                ((DefaultFidStore) source.c).storage.get().delete();
                return source.j();
            }
        }
        // Successful tasks and other failures are returned unchanged, so later continuations see
        // the original outcome.
        return task;
    }
}
