/*
 * Adapts one object to many library callback interfaces (Play services task listeners and
 * continuations, Sentry scope callbacks, sign-in failure handlers, component factories), so a
 * single captured pair can serve as whichever listener a call site needs. Each override casts
 * first and second to the types its branch expects, and overrides used in more than one way switch
 * on kind. A kind that does not match the override makes the cast throw ClassCastException. The
 * object holds no mutable state of its own: every effect lands on the captured objects, on the
 * scope or task passed in, or on a static registry.
 */
package app.callbacks2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.CancellationSignal
import android.os.Trace

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.messaging.FirebaseMessagingService

import app.bridge.CallbackDispatcher
import app.bridge.Payload
import app.bridge.ResultHandler
import app.camera.StatusCodes
import app.camera2.config.DispatchRunnable
import app.camera2.config.ImageReaderProxy
import app.camera2.config.ResultSink
import app.dispatch.Job
import app.dispatch.RequestHandler

import beginsignin.BeginSignInController
import beginsignin.BeginSignInErrorTask
import components.Callback
import components.Component
import errors.CanceledError
import errors.GenericError
import errors.InterruptedError
import errors.NoCredentialError
import helpers.CancellationChecker
import helpers.ScopedTask
import info.DeviceInfo
import platform.PlatformValue
import signinintent.SignInIntentController
import signinintent.SignInIntentErrorTask

import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.Sentry
import io.sentry.SentryOptions
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.f2_2
import io.sentry.android.core.y1_2
import io.sentry.flutter.SentryFlutterPlugin
import io.sentry.protocol.SentryId

import java.lang.ref.WeakReference

import kotlin.jvm.internal.Ref

// Implements several callback interfaces; [kind] selects the behaviour for the two captured values.
class CallbackAdapter(val kind: Int, val first: Any?, val second: Any?) : OnCompleteListener<Any?>, Continuation<Any?, Any?>, ResultSink, OnFailureListener, Callback, Scope.IWithTransaction, ScopeCallback, y1_2, Scope.IWithPropagationContext {
    /**
     * Does nothing when on-shake feedback is enabled. Otherwise the activity is read only through
     * a WeakReference, and work is posted to its UI thread only while it is neither finishing nor
     * destroyed, so a collected or closing activity is skipped.
     */
    override fun a() {
        val tracker = first as f2_2
        val activityRef = second as WeakReference<*>
        if (!Sentry.getCurrentScopes().options.feedbackOptions.x.isOnShakeEnabled) {
            val activity = activityRef.get() as Activity?
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread(DispatchRunnable(23, tracker, activity))
            }
        }
    }
    override fun accept(pc: PropagationContext) {
        val scope = first as IScope
        val options = second as SentryOptions
        val baggage = pc.e
        // Runs only while the flag f is set and clears it at the end, so repeated calls on the
        // same context write the sentry- entries at most once. The replay id entry is added only
        // for a real replay, never for SentryId.EMPTY_ID, and transaction and sampled are written
        // as null.
        if (baggage.f) {
            val propagationContext = scope.propagationContext
            val replayId = scope.replayId
            baggage.d("sentry-trace_id", propagationContext.a.toString())
            baggage.d("sentry-public_key", options.retrieveParsedDsn().b)
            baggage.d("sentry-release", options.release)
            baggage.d("sentry-environment", options.environment)
            if (SentryId.EMPTY_ID != replayId) {
                baggage.d("sentry-replay_id", replayId.toString())
            }
            baggage.d("sentry-org_id", options.effectiveOrgId)
            baggage.d("sentry-transaction", null)
            if (baggage.f) {
                baggage.c = null
            }
            baggage.d("sentry-sampled", null)
            baggage.f = false
        }
    }
    fun deliver(payload: Payload) {
        val billing = first as com.google.android.gms.internal.play_billing.a_2
        val dispatcher = second as CallbackDispatcher
        // The flag is cleared before resolve runs, so anything reached from the dispatcher already
        // sees it false.
        billing.a = false
        dispatcher.resolve(payload)
    }
    override fun onImageAvailable(proxy: ImageReaderProxy) {
        // The incoming proxy is ignored; the captured first value is what gets forwarded to the
        // captured sink.
        val result = first as com.google.android.gms.internal.firebase_auth_api.za
        (second as ResultSink).onImageAvailable(result)
    }
    override fun onFailure(e: Exception) {
        when (kind) {
            3 -> {
                val controller = first as BeginSignInController
                val cancellationSignal = second as CancellationSignal
                // Only a d_2 exception whose status code is in the interrupted set maps to
                // InterruptedError; every other failure becomes NoCredentialError. Example: a
                // plain Exception gives a NoCredentialError whose message ends with that
                // exception's message.
                val type = if (e is com.google.android.gms.common.api.d_2 && StatusCodes.interruptedStatusCodes.contains(e.statusCode)) "GET_INTERRUPTED" else "GET_NO_CREDENTIALS"
                val errorMessage = "During begin sign in, failure response from one tap: ${e.message}"
                val error = when (type) { "GET_CANCELED_TAG" -> CanceledError(errorMessage); "GET_NO_CREDENTIALS" -> NoCredentialError(errorMessage); "GET_INTERRUPTED" -> InterruptedError(errorMessage); else -> GenericError(errorMessage) }
                // When the request was cancelled, no error task is posted, so the controller hears
                // nothing about this failure.
                if (!CancellationChecker.isCancelled(cancellationSignal)) { controller.getExecutor().execute(BeginSignInErrorTask(controller, error, 0)) }
            }
            else -> {
                val controller = first as SignInIntentController
                val cancellationSignal = second as CancellationSignal
                // Uses the same classification as the begin sign-in branch, with a message naming
                // the sign-in intent request.
                val type = if (e is com.google.android.gms.common.api.d_2 && StatusCodes.interruptedStatusCodes.contains(e.statusCode)) "GET_INTERRUPTED" else "GET_NO_CREDENTIALS"
                val errorMessage = "During get sign-in intent, failure response from one tap: ${e.message}"
                val error = when (type) { "GET_CANCELED_TAG" -> CanceledError(errorMessage); "GET_NO_CREDENTIALS" -> NoCredentialError(errorMessage); "GET_INTERRUPTED" -> InterruptedError(errorMessage); else -> GenericError(errorMessage) }
                if (!CancellationChecker.isCancelled(cancellationSignal)) { controller.getExecutor().execute(SignInIntentErrorTask(controller, error, 0)) }
            }
        }
    }
    override fun then(task: Task<Any?>): Any? {
        val cache = first as TokenCache
        val key = second as String
        // The pending entry is removed while holding the cache's monitor, so this removal is
        // serialised with other code that locks the same cache. The original task is returned
        // unchanged, so this continuation passes its input through.
        synchronized(cache) {
            cache.pending.remove(key)
            return task
        }
    }
    override fun run(scope: IScope) {
        when (kind) {
            // Kinds 9 and 12 hand the scope to a transaction callback built around the captured
            // objects; kind 14 and all other kinds call companion functions with the scope.
            9 -> { scope.withTransaction(io.sentry.android.core.e_2(first as ActivityLifecycleIntegration, scope, second as ITransaction)) }
            12 -> { scope.withTransaction(ScopedTask(first as io.sentry.android.core.internal.gestures.g_2, scope, second as ITransaction, 6)) }
            14 -> { SentryFlutterPlugin.Companion.f(first as Ref.BooleanRef, second as SentryId, scope) }
            else -> { SentryFlutterPlugin.Companion.c(first as String, second, scope) }
        }
    }
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Kind 0 ignores the task and always calls a with the captured intent.
            0 -> { val service = first as FirebaseMessagingService; service.a(second as Intent) }
            // The kind picks both the delivery path, result or completion, and whether second is a
            // ResultHandler or a Job. Kind 23 is the only one that delivers a result to a Job, and
            // all unlisted kinds deliver completion to a Job.
            17, 18, 19, 27, 28 -> { RequestHandler.deliverResult(task, second as ResultHandler) }
            20, 21, 22, 25, 26 -> { RequestHandler.deliverCompletion(task, second as ResultHandler) }
            23 -> { RequestHandler.deliverResult(task, second as Job) }
            else -> { RequestHandler.deliverCompletion(task, second as Job) }
        }
    }
    override fun call(k: com.google.android.gms.internal.firebase_auth_api.k_2): Any? {
        return when (kind) {
            4 -> { val name = first as String; val platformValue = second as PlatformValue; val context = k.a(Context::class.java) as Context
                // Each missing piece, such as null applicationInfo or no installer package, falls
                // back to an empty string, so DeviceInfo always gets a non-null value.
                val value = when (platformValue.kind) {
                    0 -> context.applicationInfo?.targetSdkVersion?.toString() ?: ""
                    1 -> context.applicationInfo?.minSdkVersion?.toString() ?: ""
                    // Features are checked in order, so a device that reports both television and
                    // watch is labelled tv.
                    2 -> if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION)) "tv"
                        else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) "watch"
                        else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) "auto"
                        else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) "embedded"
                        else ""
                    else -> context.packageManager.getInstallerPackageName(context.packageName)?.let { FirebaseCommonRegistrar.a(it) } ?: ""
                }
                DeviceInfo(name, value)
            }
            else -> { val label = first as String; val component = second as Component; try { Trace.beginSection(label); component.factory.call(k) } finally { Trace.endSection() } }
        }
    }
    override fun accept(t: ITransaction?) {
        when (kind) {
            // Each branch clears the scope's transaction only when the transaction passed in is
            // the same instance as the captured one (or the tracker's e), so a scope already
            // holding a different transaction keeps it.
            8 -> { val tracer = first as io.sentry.r3_2; val scope = second as IScope; if (t === tracer) { scope.clearTransaction() } }
            10 -> { val transaction = first as ITransaction; val scope = second as IScope; if (t === transaction) { scope.clearTransaction() } }
            else -> { val tracker = first as io.sentry.android.core.internal.gestures.g_2; val scope = second as IScope; if (t === tracker.e) { scope.clearTransaction() } }
        }
    }
}
