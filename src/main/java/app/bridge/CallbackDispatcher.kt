/*
 * Routes many unrelated callback interfaces through one class: each instance holds a payload and
 * an integer type, and the interface method that gets called casts the payload and, where that
 * method serves several cases, branches on type to choose what to do. Scope callbacks either copy
 * Sentry scope state out into holders passed as payload (arrays, Ref objects, atomics) or push
 * payload state into the scope. d() builds a value such as the breadcrumbs queue. onComplete turns
 * a finished Google Play services Task into a ResultWrapper for an auth callback, and reply turns
 * a channel reply list into success or an error. An instance only works for the interface that
 * matches its type and payload, since any other cast throws.
 */
package app.bridge

import android.app.Activity
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import io.sentry.CompositePerformanceCollector
import io.sentry.ILogger
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.SentryFeedbackOptions
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.Session
import io.sentry.TransactionOptions
import io.sentry.android.core.FeedbackShakeIntegration
import io.sentry.android.core.InternalSentrySdk
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryPerformanceProvider
import io.sentry.android.core.f2_2
import io.sentry.android.core.y1_2
import io.sentry.cache.PersistingScopeObserver
import io.sentry.d2_2
import io.sentry.protocol.SentryId
import io.sentry.q3_2
import io.sentry.r3_2
import io.sentry.t3_2
import io.sentry.w2_2
import io.sentry.w3_2

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref

import authplugin.ActionCodeCheckResult
import authplugin.ActionCodeDetails
import authplugin.ActionCodeOperation
import authplugin.AuthPluginHost
import authplugin.AuthResultCallback
import authplugin.PigeonError
import authresults.ActionCodeResponse
import authresults.AuthResultSource
import authresults.EmailChangeInfo
import authresults.SignInMethodsResult
import controllers.MarkerController
import converters.QueueConverter
import app.camera2.config.DispatchRunnable
import helpers.ErrorConverter
import helpers.ResultConverter
import mapevents.MarkerClickListener
import markers.MapMarker
import messaging.ChannelReply
import models.MarkerModel
import pigeon.ResultCallback
import results.ErrorWrapper
import results.ResultWrapper
import app.callbacks2.CallbackAdapter as TransactionScopeCallback
import shake.ShakeListener
import textutil.TextMatcher

/**
 * Wrapper class to help dispatch based on the object and an implementation.
 * [type] is a marker to disambiguate possibly multiple interfaces/abstract classes implementation on the same
 * object and [payload] is the actual object.
 */
class CallbackDispatcher(val payload: Any?, val type: Int) :
    ChannelReply, w3_2, ScopeCallback, y1_2, ShakeListener,
    io.sentry.util.f_2, Scope.IWithPropagationContext, MarkerClickListener,
    OnCompleteListener<Any> {

    /**
     * Takes the type first and ignores the middle argument, then delegates to the primary
     * constructor with payload and type in their usual order.
     */
    constructor(type: Int, ignored: Any?, payload: Any?) : this(payload, type)

    /**
     * Chooses the result by type: 10 returns the payload itself, 15 returns the serializer of the
     * payload's field a, 16 builds the breadcrumbs queue for the scope cache, and any other type
     * calls g_2.e with a fixed class name and the payload cast to ILogger.
     */
    override fun d(): Any? = when (type) {
        10 -> {
            val value = payload as w2_2
            val providerState = SentryPerformanceProvider.f
            value
        }

        15 -> (payload as io.sentry.cache.a_2).a.getSerializer()
        16 -> {
            val observer = payload as PersistingScopeObserver
            val options: SentryOptions = observer.a
            // A null directory from b_2.b means no scope cache location is available, which
            // selects the fallback branch below.
            val cacheDir: File? = io.sentry.cache.b_2.b(".scope-cache", options)
            val queue: Any
            // Without a cache directory the queue falls back to a new tape b_2 instance instead of
            // opening breadcrumbs.json.
            if (cacheDir == null) {
                options.logger.s(SentryLevel.INFO, "Cache dir is not set, cannot store in scope cache")
                queue = io.sentry.cache.tape.b_2()
            } else {
                val breadcrumbsFile = File(cacheDir, "breadcrumbs.json")
                // A broken queue file is deleted and created once more before giving up.
                val queueFile = try {
                    val maxBreadcrumbs = options.maxBreadcrumbs
                    val randomAccessFile: RandomAccessFile = io.sentry.cache.tape.i_2.B(breadcrumbsFile, false)
                    // If the i_2 constructor throws, the RandomAccessFile just opened is closed
                    // before rethrowing so its handle does not leak; an IOException then reaches
                    // the outer catch for the retry.
                    try {
                        io.sentry.cache.tape.i_2(breadcrumbsFile, randomAccessFile, maxBreadcrumbs, false)
                    } catch (openError: Throwable) {
                        randomAccessFile.close()
                        throw openError
                    }
                } catch (firstError: IOException) {
                    try {
                        breadcrumbsFile.delete()
                        val maxBreadcrumbs = options.maxBreadcrumbs
                        val randomAccessFile: RandomAccessFile = io.sentry.cache.tape.i_2.B(breadcrumbsFile, false)
                        try {
                            io.sentry.cache.tape.i_2(breadcrumbsFile, randomAccessFile, maxBreadcrumbs, false)
                        } catch (reopenError: Throwable) {
                            randomAccessFile.close()
                            throw reopenError
                        }
                    } catch (secondError: IOException) {
                        // If the retry also fails with IOException, the error is logged and d()
                        // returns a tape b_2 instance directly, leaving the method from inside
                        // this when branch.
                        options.logger.O(SentryLevel.ERROR, "Failed to create breadcrumbs queue", secondError)
                        return io.sentry.cache.tape.b_2()
                    }
                }
                // The opened queue file is wrapped in a tape d_2 together with a QueueConverter
                // bound to the observer.
                queue = io.sentry.cache.tape.d_2(queueFile, QueueConverter(observer, 12))
            }
            queue
        }

        else -> io.sentry.util.g_2.e("androidx.core.app.FrameMetricsAggregator", payload as ILogger)
    }

    /**
     * Each type either reads scope state into the holder given as payload (12, 13, 17), updates
     * payload state from the scope (7, 14), or hands the scope a further callback (4, 11, 6, 8 and
     * the default).
     */
    override fun run(scope: IScope) {
        when (type) {
            4 -> {
                val transaction = payload as ITransaction
                scope.withTransaction(TransactionScopeCallback(10, transaction, scope))
            }

            6 -> InternalSentrySdk.f(payload as AtomicReference<*>, scope)
            7 -> {
                // Type 7 fills startTime only while it is still 0 and the scope has a session
                // whose Date field a is set; for example a Date of 1000 ms stores 1000, and a
                // non-zero value is never overwritten here.
                val startTime: AtomicLong = (payload as io.sentry.android.core.e1_2).a
                if (startTime.get() == 0L) {
                    val session: Session? = scope.session
                    if (session != null) {
                        val started: Date? = session.a
                        if (started != null) {
                            startTime.set(started.time)
                        }
                    }
                }
            }

            8 -> SentryAndroid.b(payload as AtomicBoolean, scope)
            11 -> {
                val tracker = payload as io.sentry.android.core.internal.gestures.g_2
                scope.withTransaction(TransactionScopeCallback(13, tracker, scope))
            }

            // Type 12 hands the current transaction, possibly null, back to the caller through
            // slot 0 of the array, which must have at least one element.
            12 -> {
                (payload as Array<ITransaction?>)[0] = scope.transaction
            }

            // Type 13 copies the breadcrumbs into a new ArrayList, so later changes to the scope's
            // collection do not show through the Ref.
            13 -> {
                (payload as Ref.ObjectRef<Any?>).element = ArrayList(scope.breadcrumbs)
            }

            // Type 14 sets the replay id from the strategy, then records the current screen and
            // runs a screen-change task only when it differs from the stored one.
            14 -> {
                val strategy = payload as io.sentry.android.replay.capture.r_2
                scope.replayId = strategy.f()
                // Only the simple name of the current screen is kept.
                var screen = scope.screen
                if (screen != null) {
                    // Keeps the part after the last dot, e.g. com.example.MainActivity becomes
                    // MainActivity; a name without a dot is kept whole, and a name ending in a dot
                    // becomes an empty string.
                    var lastIndexOf = screen.lastIndexOf('.', screen.length - 1)
                    if (lastIndexOf != -1) {
                        lastIndexOf++
                        screen = screen.substring(lastIndexOf, screen.length)
                    }
                }
                val screenHolder = strategy.m
                // getAndSet swaps in the new screen and returns the one it replaced, so the
                // comparison uses exactly the replaced value; != is Kotlin equals, so the same
                // text counts as unchanged.
                val previous = screenHolder.b.getAndSet(screen)
                if (previous != screen) {
                    val task = io.sentry.android.replay.capture.b_2(previous, screen, screenHolder.d, 3)
                    val owner = screenHolder.c
                    val options: SentryOptions = owner.a
                    // When the options' thread checker returns true, the task is wrapped and
                    // submitted to owner.e under the name CaptureStrategy.runInBackground;
                    // otherwise it runs inline and any Throwable is logged at ERROR instead of
                    // propagating.
                    if (options.threadChecker.c()) {
                        owner.e.submit(
                            io.sentry.android.replay.util.h_2(
                                androidx.lifecycle.x_2(task, 14),
                                "CaptureStrategy.runInBackground"
                            )
                        )
                    } else {
                        try {
                            task.invoke()
                        } catch (e: Throwable) {
                            options.logger.O(
                                SentryLevel.ERROR,
                                "Failed to execute task CaptureStrategy.runInBackground",
                                e
                            )
                        }
                    }
                }
            }

            // Type 17 reports through the Ref whether the scope's replay id equals
            // SentryId.EMPTY_ID.
            17 -> {
                (payload as Ref.BooleanRef).element = scope.replayId == SentryId.EMPTY_ID
            }

            else -> (payload as PropagationContext).let {
                // Any other type treats the payload as a PropagationContext and passes a d2_2
                // built from the scope and that context to withPropagationContext.
                scope.withPropagationContext(d2_2(scope, it, 1))
            }
        }
    }

    /**
     * Ignores the context it receives and sets a newly constructed PropagationContext on the scope
     * held as payload.
     */
    override fun accept(it: PropagationContext) = (payload as IScope).setPropagationContext(
        PropagationContext()
    )

    /**
     * Looks up the model registered for the clicked marker and passes it, possibly null if the
     * marker is unknown, to the controller's listener when one is set; the result is false in
     * every case.
     */
    override fun onMarkerClick(marker: MapMarker): Boolean {
        val controller = payload as MarkerController
        val listener = controller.modelClickListener
        if (listener != null) {
            listener.onModelClicked(controller.markerRegistry.modelsByMarker.get(marker) as MarkerModel?)
        }
        return false
    }

    /**
     * Handles a chosen screenshot uri: a null uri changes nothing; otherwise the size read from
     * the content resolver decides whether the uri is attached to the form or rejected with a
     * toast.
     */
    override fun h(o: Any?) {
        val holder = payload as io.sentry.android.core.e_2
        val uri = o as Uri?
        if (uri != null) {
            val form = holder.a as f2_2
            val options = holder.b as SentryOptions
            val button: TextView = holder.c as Button
            val feedbackOptions: SentryFeedbackOptions = form.e
            val contentResolver: ContentResolver = form.context.contentResolver
            // The size is -1 when it cannot be read; the limit is then applied on capture.
            val size: Long = try {
                // Reads the _size column of the first row; a null cursor, no rows, a missing
                // column or a null value all end as -1, and use closes the cursor.
                val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
                cursor?.use {
                    if (it.moveToFirst()) {
                        val columnIndex = it.getColumnIndex("_size")
                        if (columnIndex != -1 && !it.isNull(columnIndex)) it.getLong(columnIndex) else null
                    } else {
                        null
                    }
                } ?: -1L
            } catch (e: Throwable) {
                io.sentry.util.a_2.r(e)
                options.logger.O(
                    SentryLevel.WARNING,
                    "Unable to determine the size of the selected screenshot, the attachment size limit is applied when the feedback is captured.",
                    e
                )
                -1L
            }
            // Only a known size above maxAttachmentSize is rejected: with a limit of 20000 bytes,
            // 25000 is dropped while 20000 or -1 is kept.
            if (size > options.maxAttachmentSize) {
                options.logger.s(
                    SentryLevel.WARNING,
                    "Selected screenshot is larger than the maxAttachmentSize of %d bytes, dropping it.",
                    options.maxAttachmentSize
                )
                Toast.makeText(form.context, feedbackOptions.v, Toast.LENGTH_SHORT).show()
            } else {
                // On acceptance the uri is stored in the form's field G and the button text
                // becomes feedbackOptions.u.
                form.G = uri
                button.text = feedbackOptions.u
            }
        }
    }

    /**
     * Passes the span to the tracer's performance collector if there is one, then, when
     * transactionOptions.h is set, calls tracer.m() and returns; otherwise tracer.t() is called
     * with finishStatus.b only when finishStatus.a is true.
     */
    override fun c(span: t3_2) {
        val tracer = payload as r3_2
        val collector: CompositePerformanceCollector? = tracer.q
        if (collector != null) {
            collector.d(span)
        }
        val finishStatus: q3_2 = tracer.f
        val transactionOptions: TransactionOptions = tracer.r
        if (transactionOptions.h != null) {
            if (transactionOptions.g) {
                // Waits until every child span has finished.
                val iterator = tracer.c.listIterator()
                while (iterator.hasNext()) {
                    val child = iterator.next() as t3_2
                    // A child counts as open when its f flag is false and its b field is null; the
                    // first open child makes this call return without calling m(), so m() runs
                    // only on a later call that finds none open.
                    if (!child.f && child.b == null) {
                        return
                    }
                }
            }
            tracer.m()
            return
        }
        if (finishStatus.a) {
            tracer.t(finishStatus.b, null)
        }
    }

    /**
     * A list with more than one element is an error read as code, message and details at indexes 0
     * to 2; a list with zero or one element is success with Unit; anything else, null
     * included, becomes a channel-error naming the ZoomState pigeon_newInstance channel.
     */
    override fun reply(o: Any?) {
        val callback = payload as ResultCallback
        if (o is List<*>) {
            if (o.size > 1) {
                val code = o[0] as String
                val message = o[1] as String
                val details = o[2] as String?
                callback.invoke(ResultWrapper(ErrorWrapper(CameraChannelError(code, message, details))))
                return
            }
            callback.invoke(ResultWrapper(Unit))
            return
        }
        callback.invoke(
            ResultWrapper(
                ErrorWrapper(
                    CameraChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.ZoomState.pigeon_newInstance'.",
                        ""
                    )
                )
            )
        )
    }

    /**
     * Unwraps two levels: this payload must itself be a CallbackDispatcher whose payload is the
     * PigeonCallback that ResultHolder.resume invokes with the value wrapped in a ResultWrapper.
     */
    fun resolve(value: Payload) = ResultHolder.resume(
        value,
        (this.payload as CallbackDispatcher).payload as PigeonCallback
    )

    /**
     * Posts DispatchRunnable type 22 to the UI thread only when an activity is available, bridge.c
     * is set, bridge.d is true, bridge.b(activity) is false and the k0_2 flag is not true; a null
     * flag passes that last check.
     */
    override fun onShake() {
        val bridge = payload as FeedbackShakeIntegration
        val activity = bridge.e?.get() as Activity?
        val stateFlag = io.sentry.android.core.k0_2.e.d
        if (activity != null &&
            bridge.c != null &&
            bridge.d &&
            !bridge.b(activity) &&
            stateFlag != true
        ) {
            activity.runOnUiThread(DispatchRunnable(22, bridge, activity))
        }
    }

    /**
     * Every branch invokes its callback exactly once with a ResultWrapper: a success value, or an
     * ErrorWrapper built by ErrorConverter from task.exception when the task did not succeed.
     */
    override fun onComplete(task: Task<Any>) {
        when (type) {
            22 -> {
                val callback = payload as PigeonCallback
                val authInstances = AuthPluginHost.registry
                if (task.isSuccessful) {
                    val methods = (task.result as SignInMethodsResult).methods
                    val value: Any =
                        if (methods != null) (methods as Iterable<*>).toList() else emptyList<Any?>()
                    callback.invoke(ResultWrapper(value))
                } else {
                    val error = ErrorConverter.fromException(task.exception)
                    callback.invoke(ResultWrapper(ErrorWrapper(error)))
                }
            }

            23 -> {
                val callback = payload as PigeonCallback
                val authInstances = AuthPluginHost.registry
                if (task.isSuccessful) {
                    val response = task.result as ActionCodeResponse
                    // Operation 3 has no case and, like any number outside 0 to 6, maps to
                    // UNKNOWN.
                    val operation = response.operation
                    // Maps the numeric operation to the plugin's operation type.
                    val operationType = when (operation) {
                        0 -> ActionCodeOperation.PASSWORD_RESET
                        1 -> ActionCodeOperation.VERIFY_EMAIL
                        2 -> ActionCodeOperation.RECOVER_EMAIL
                        4 -> ActionCodeOperation.EMAIL_SIGN_IN
                        5 -> ActionCodeOperation.VERIFY_AND_CHANGE_EMAIL
                        6 -> ActionCodeOperation.REVERT_SECOND_FACTOR_ADDITION
                        else -> ActionCodeOperation.UNKNOWN
                    }
                    val info = response.info
                    // Operations 0 and 1 with info present give info's email and 2; any other
                    // operation except 2 and 5 gives null and 3; 2 and 5 read email and
                    // previousEmail from info as EmailChangeInfo. For example, operation 4 gives
                    // ActionCodeDetails(null, 3), and so does operation 0 with null info.
                    val details = if (info != null && (operation == 1 || operation == 0)) {
                        ActionCodeDetails(info.emailAddress(), 2)
                    } else if (operation != 2 && operation != 5) {
                        ActionCodeDetails(null, 3)
                    } else {
                        val emailInfo = info as EmailChangeInfo
                        ActionCodeDetails(emailInfo.email as String?, emailInfo.previousEmail)
                    }
                    callback.invoke(ResultWrapper(ActionCodeCheckResult(operationType, details)))
                } else {
                    val error = ErrorConverter.fromException(task.exception)
                    callback.invoke(ResultWrapper(ErrorWrapper(error)))
                }
            }

            24 -> {
                val callback = payload as PigeonCallback
                val authInstances = AuthPluginHost.registry
                if (task.isSuccessful) {
                    val result = task.result as String?
                    val value = if (result == null) "" else result
                    callback.invoke(ResultWrapper(value))
                } else {
                    val error = ErrorConverter.fromException(task.exception)
                    callback.invoke(ResultWrapper(ErrorWrapper(error)))
                }
            }

            25 -> {
                val callback = payload as AuthResultCallback
                if (task.isSuccessful) {
                    callback.invoke(ResultWrapper(ResultConverter.toAuthResult(task.result as AuthResultSource)))
                } else {
                    callback.invoke(ResultWrapper(ErrorWrapper(ErrorConverter.fromException(task.exception))))
                }
            }

            // Type 26 turns a failure whose message matches the not-linked text into its own
            // NO_SUCH_PROVIDER error; a null exception, a null message or any other message goes
            // through ErrorConverter instead.
            26 -> {
                val callback = payload as AuthResultCallback
                if (task.isSuccessful) {
                    callback.invoke(ResultWrapper(ResultConverter.toAuthResult(task.result as AuthResultSource)))
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        val message = exception.message
                        if (message != null && TextMatcher.matches(
                                message,
                                "User was not linked to an account with the given provider.",
                                false
                            )
                        ) {
                            val error = PigeonError(
                                "NO_SUCH_PROVIDER",
                                "User was not linked to an account with the given provider.",
                                null
                            )
                            callback.invoke(ResultWrapper(ErrorWrapper(error)))
                            return
                        }
                    }
                    callback.invoke(ResultWrapper(ErrorWrapper(ErrorConverter.fromException(exception))))
                }
            }

            27 -> {
                val callback = payload as AuthResultCallback
                if (task.isSuccessful) {
                    callback.invoke(ResultWrapper(ResultConverter.toAuthResult(task.result as AuthResultSource)))
                } else {
                    callback.invoke(ResultWrapper(ErrorWrapper(ErrorConverter.fromException(task.exception))))
                }
            }

            // Type 28 reports success as Unit and ignores the task's result.
            28 -> {
                val callback = payload as AuthResultCallback
                if (task.isSuccessful) {
                    callback.invoke(ResultWrapper(Unit))
                } else {
                    callback.invoke(ResultWrapper(ErrorWrapper(ErrorConverter.fromException(task.exception))))
                }
            }

            else -> {
                // Every type not listed above converts a successful result to an auth result the
                // same way as types 25 and 27.
                val callback = payload as AuthResultCallback
                if (task.isSuccessful) {
                    callback.invoke(ResultWrapper(ResultConverter.toAuthResult(task.result as AuthResultSource)))
                } else {
                    callback.invoke(ResultWrapper(ErrorWrapper(ErrorConverter.fromException(task.exception))))
                }
            }
        }
    }
}
