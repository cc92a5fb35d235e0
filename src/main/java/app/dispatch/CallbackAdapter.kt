/*
 * Routes many unrelated callbacks through one adapter: each entry point casts target to the object
 * it expects and, where several behaviours share one interface method, switches on kind to choose
 * one. A multi-factor sign-in starts in onMessage, becomes a Task, and that Task's completion
 * returns to a new adapter of kind 5, whose onComplete maps the outcome for the reply callback.
 * The other entry points post a gzipped log batch over HTTP, clear dropped-event counters in one
 * database transaction, and pass camera images, flash completions and PNG snapshots on. They also
 * forward alternative-billing choices over a message channel and change sensor sampling periods.
 * The adapter keeps no state beyond target and kind, so a kind that does not match its target
 * fails with a ClassCastException when the callback fires.
 */
package app.dispatch

import android.graphics.Bitmap
import android.util.Log
import appcore.AppErrors
import appcore.AppInstance
import authcore.FactorAssertion
import authcore.PhoneCredential
import authcore.PhoneFactorAssertion
import authcore.SignInCallback
import authcore.TotpFactorAssertion
import authimpl.AuthOutcome
import authimpl.ResolveContinuation
import authimpl.Resolver
import authimpl.Session
import mfa.TotpEnrollmentSecret as TotpKey
import billing.ChoiceDetails
import callbacks.EmptyCallback
import capture.ImageCollector
import channels.MessageChannel
import checks.Guard
import codec.EncodeException
import com.google.android.gms.internal.firebase_auth_api.a2_2
import com.google.android.gms.internal.firebase_auth_api.k_2
import com.google.android.gms.internal.firebase_auth_api.n0
import com.google.android.gms.internal.firebase_auth_api.r_2
import com.google.android.gms.internal.firebase_auth_api.t0_2
import com.google.android.gms.internal.firebase_auth_api.za
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import app.camera2.config.ResultSink as ImageAvailableListener
import app.camera2.config.ImageReaderProxy
import app.camera2.config.TransportResponse
import deferred.CompletableSignal
import eventstore.EventStore
import flash.FlashController
import handlers.ValueHandler
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.sentry.android.core.j1_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.UUID
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import jsonwriter.JsonWriterContext
import jsonwriter.WriterConfig
import kotlin.coroutines.Continuation
import logmodel.LogBatch
import logmodel.LogResponse
import messaging.IncomingMessageHandler
import org.json.JSONObject
import products.ChoiceProduct
import providers.ValueProvider
import purchase.AlternativeBillingDetails
import purchase.AlternativeBillingProduct
import purchase.ChannelReply
import purchase.ProductType
import purchase.PurchaseCallbackApi
import replies.SignInReply
import results.ResultAdapter
import sensors.SensorsBridge
import sensors.StreamHandler
import shared.AuthResultMapper
import compat.CameraLogGate
import shared.ErrorMapper
import shared.PigeonValues
import signin.AuthorizationFailure
import signin.FailureType
import signin.SignInError
import signin.SuccessHandler
import support.TransportLog
import sync.GuardedSection
import transport.UploadBackend
import viewsnapshot.SnapshotContinuation
import viewsnapshot.SnapshotError

/**
 * Shared callback whose behaviour depends on [kind]; [target] is the object each callback
 * forwards its outcome to.
 */
class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : OnCompleteListener<Any?>,
    IncomingMessageHandler,
    ImageAvailableListener,
    GuardedSection,
    OnSuccessListener<Any?>,
    OnFailureListener,
    MethodChannel.MethodCallHandler,
    ValueProvider {

    /**
     * Resolves a multi-factor sign-in with either a phone credential or a stored TOTP assertion
     * and replies with the resulting auth result.
     */
    override fun onMessage(message: Any?, reply: za) {
        // The message is a positional list: index 0 is the resolver id, index 1 an optional phone
        // credential, and index 2 an optional assertion id that is read only when no credential is
        // given.
        val args = message as List<*>
        val resolverId = args[0] as String
        val credential = args[1] as PigeonPhoneCredential?
        val assertionId = args[2] as String?
        val callback = ReplyCallback(reply, 17)
        // Resolvers are looked up by the id the caller holds; an unknown id ends the call with an
        // error reply through callback instead of throwing.
        val resolver = MultiFactorStore.resolvers[resolverId] as Resolver?
        if (resolver == null) {
            val error = ErrorMapper.toFlutterError(Exception("Resolver not found"))
            callback.invoke(Result.failure(error))
            return
        }
        // A phone credential takes precedence, so when both a credential and an assertion id
        // arrive, the stored assertion is ignored.
        val assertion: FactorAssertion =
            if (credential != null) {
                val phoneCredential = PhoneCredential.create(credential.verificationId, credential.verificationCode)
                PhoneFactorAssertion(phoneCredential)
            } else {
                // Without a credential, the assertion must already be stored under assertionId.
                MultiFactorStore.assertions[assertionId] as FactorAssertion
            }
        // Uses the auth instance of the app named by the resolver, so the second factor is checked
        // against the same app as the first.
        val auth = FirebaseAuth.getInstance(AppInstance.getByName(resolver.appName))
        val session = resolver.session
        val user = resolver.user
        val app = auth.a
        val api = auth.e
        // Both branches read session.id, so the session must be non-null before the branch is
        // chosen.
        Guard.notNull(session)
        val task: Task<Any?>
        // The phone branch builds the request with a null third argument, while the TOTP branch
        // passes auth.k; apart from that, both branches set up and send the request the same way.
        if (assertion is PhoneFactorAssertion) {
            val sessionId = session.id
            Guard.notEmpty(sessionId)
            val signInCallback = SignInCallback(auth)
            t0_2.a()
            val request: n0 = r_2(assertion, sessionId, null)
            request.e(app)
            request.e = signInCallback
            // The resolver's user is set on the request only when present.
            if (user != null) {
                request.d = user
            }
            task = api.k(request)
        } else {
            // Any assertion type other than phone or TOTP is reported through AppErrors.fail, and
            // the method stops here.
            if (assertion !is TotpFactorAssertion) {
                AppErrors.fail("multiFactorAssertion must be either PhoneMultiFactorAssertion or TotpMultiFactorAssertion.")
                return
            }
            val sessionId = session.id
            Guard.notEmpty(sessionId)
            val tenantId = auth.k
            val signInCallback = SignInCallback(auth)
            val request: n0 = r_2(assertion, sessionId, tenantId)
            request.e(app)
            request.e = signInCallback
            if (user != null) {
                request.d = user
            }
            task = api.k(request)
        }
        // The task result passes through ResolveContinuation, and then a kind 5 adapter turns it
        // into a mapped auth result or an error in onComplete.
        task.continueWithTask(ResolveContinuation(resolver, 2)).addOnCompleteListener(CallbackAdapter(callback, 5))
    }

    /** Clears the dropped-event counters and stamps the time of the last metrics upload. */
    override fun execute(): Any? {
        // target must be an a2_2 whose H is an EventStore; that store supplies both the database
        // and the clock.
        val store = (target as a2_2).H as EventStore
        val database = store.getDatabase()
        // The delete and the timestamp update share one transaction, so both take effect or
        // neither does; endTransaction in finally rolls back if setTransactionSuccessful was not
        // reached.
        database.beginTransaction()
        try {
            database.compileStatement("DELETE FROM log_event_dropped").execute()
            // The clock reading is joined into the SQL text as a plain number.
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return null
    }

    /**
     * Posts the gzipped JSON log batch and maps the outcome to a response: redirects carry the new
     * location, connection failures become 500 and encoding failures 400.
     */
    @Throws(IOException::class)
    fun send(request: j1_2): TransportResponse {
        val backend = target as UploadBackend
        val url = request.primary as URL
        val tag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeoutMs
        connection.doOutput = true
        // Redirects are not followed, so a 301, 302 or 307 reaches the check below and is returned
        // together with its Location.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries a key.
        val apiKey = request.secondary as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The batch is JSON-encoded straight into a gzip stream over the request body, which
            // matches the Content-Encoding header; closing the streams writes the gzip trailer
            // before the response is read.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.encoder
                    val batch = request.tertiary as LogBatch
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.config as WriterConfig
                    // The writer context takes its encoders and null handling from the encoder's
                    // config, so the JSON shape is fixed by that config.
                    val context = JsonWriterContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues,
                    )
                    context.add(batch)
                    context.close()
                    // Flushing the buffered writer pushes the last JSON characters into the gzip
                    // stream before use closes it.
                    context.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are subclasses of IOException, so they
            // must be caught ahead of the IOException clause to yield 500 rather than 400.
            TransportLog.error(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return TransportResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.error(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return TransportResponse(500, null, 0L)
        } catch (e: EncodeException) {
            // Encoding errors and any other IOException raised while writing the body both map to
            // 400 with no redirect and zero wait.
            TransportLog.error(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return TransportResponse(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.error(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return TransportResponse(400, null, 0L)
        }
        // Reading the status code completes the exchange; from here on, the code alone decides
        // which response is built.
        val responseCode = connection.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // A status that is neither a redirect nor 200 returns just the code; for example, 503
        // yields (503, null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return TransportResponse(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream =
                    if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
                stream.use {
                    // Only the wait hint parsed from the body is carried into the result.
                    val waitMillis = LogResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                    return TransportResponse(responseCode, null, waitMillis)
                }
            }
        }
        // Redirect path: 301, 302 and 307 return the Location header as the new URL, with zero
        // wait.
        val location = connection.getHeaderField("Location")
        return TransportResponse(responseCode, URL(location), 0L)
    }

    /** Hands the latest image of the reader to the collector, if one is available. */
    override fun onImageAvailable(reader: ImageReaderProxy) {
        val collector = target as ImageCollector
        try {
            // acquireLatestImage may throw IllegalStateException, which is logged only when CXCP
            // error logging is enabled and is otherwise ignored; a null image is skipped without
            // logging.
            val image = reader.acquireLatestImage()
            if (image != null) {
                // The image is handed to the collector's output consumer, and the method returns
                // at once.
                collector.output.accept(image)
                return
            }
        } catch (e: IllegalStateException) {
            if (CameraLogGate.isLoggable(Log.ERROR, "CXCP")) {
                Log.e("CXCP", "Failed to acquire latest image")
            }
        }
    }

    fun complete() {
        // Kind 12 completes a flash controller's pending listener while holding its lock; every
        // other kind completes target as a CompletableSignal with Unit.
        when (kind) {
            12 -> {
                val controller = target as FlashController
                synchronized(controller.lock) {
                    // A missing pending listener only produces a warning; completePendingListener
                    // still runs.
                    if (controller.pendingListener == null) {
                        CameraLogGate.warn("ScreenFlashWrapper", "apply: pendingListener is null!")
                    }
                    controller.completePendingListener()
                }
            }
            else -> (target as CompletableSignal).complete(Unit)
        }
    }

    /** Resumes the waiting coroutine with the bitmap encoded as PNG, or with an error if there is none. */
    fun onSnapshotReady(bitmap: Bitmap?) {
        val continuation: Continuation<ByteArray> = target as SnapshotContinuation
        if (bitmap == null) {
            val failure = SnapshotError("Snapshot failure", "Unable to take snapshot", null)
            continuation.resumeWith(Result.failure(failure))
            return
        }

        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 does not change the output; the encoded
        // bytes go into the in-memory stream.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val bytes = stream.toByteArray()
        // The bitmap is recycled once its bytes have been copied out, so callers must not use it
        // after this call.
        bitmap.recycle()

        continuation.resumeWith(Result.success(bytes))
    }

    /** Forwards the user's choice of alternative billing to the Dart side. */
    @Suppress("UNCHECKED_CAST")
    fun userSelectedAlternativeBilling(details: ChoiceDetails) {
        val callbackApi = target as PurchaseCallbackApi
        val json = details.json as JSONObject
        val originalId = json.optString("originalExternalTransactionId")
        // optString returns an empty string for a missing key, and that is turned into null here;
        // the token below keeps an empty string as it is.
        val originalTransactionId = if (originalId.isEmpty()) null else originalId
        val token = json.optString("externalTransactionToken")
        val products = details.products as ArrayList<ChoiceProduct>
        val productList = products.map { product ->
            val id = product.id
            val offerToken = product.offerToken
            val type = product.type
            // Any product type other than "subs" maps to INAPP, the same as "inapp".
            val productType =
                when (type) {
                    "inapp" -> ProductType.INAPP
                    "subs" -> ProductType.SUBS
                    else -> ProductType.INAPP
                }
            AlternativeBillingProduct(id, offerToken, productType)
        }
        val choice = AlternativeBillingDetails(originalTransactionId, token, productList)
        val reply = ResultAdapter(1, EmptyCallback(14))
        // The channel name must match the receiving pigeon handler exactly, including its casing.
        val channelName =
            "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling" + ""
        val messenger = callbackApi.binaryMessenger
        val codec = PurchaseCallbackApi.codec
        // The choice is flattened to a list by PigeonValues and sent with the API's codec; the
        // reply is handled by a ChannelReply for the same channel name.
        MessageChannel(messenger, channelName, codec, null)
            .send(PigeonValues.toList(choice), ChannelReply(reply, channelName, 2))
    }

    /**
     * Returns target unchanged, whatever k is.
     */
    override fun provide(k: k_2): Any? {
        return target
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        // Kinds 0, 1, 3, 6 and 7 reply with Unit on success; every listed kind maps failures
        // through ErrorMapper, and only the fallback at the end passes the raw exception.
        when (kind) {
            0, 1, 3, 6, 7 -> {
                val callback = target as ReplyCallback
                if (task.isSuccessful) {
                    callback.invoke(Result.success(Unit))
                } else {
                    val error = ErrorMapper.toFlutterError(task.exception)
                    callback.invoke(Result.failure(error))
                }
            }
            // Kind 5 is the kind onMessage attaches after resolving, so for it the task result is
            // an AuthOutcome that is mapped to its reply form.
            2, 5 -> {
                val callback = target as ReplyCallback
                if (task.isSuccessful) {
                    val authResult = AuthResultMapper.toPigeon(task.result as AuthOutcome)
                    callback.invoke(Result.success(authResult))
                } else {
                    val error = ErrorMapper.toFlutterError(task.exception)
                    callback.invoke(Result.failure(error))
                }
            }
            4 -> {
                val callback = target as ReplyCallback
                if (task.isSuccessful) {
                    // A null session is stored as well, and its random id is still returned.
                    val session = task.result as Session?
                    val id = UUID.randomUUID().toString()
                    // Sessions are kept under a random id so later calls can refer to them.
                    MultiFactorStore.sessions[id] = session
                    callback.invoke(Result.success(PigeonSessionId(id)))
                } else {
                    val error = ErrorMapper.toFlutterError(task.exception)
                    callback.invoke(Result.failure(error))
                }
            }
            8 -> {
                val callback = target as ReplyCallback
                if (task.isSuccessful) {
                    val secret = task.result as TotpKey
                    // The secret is stored under its own secret key before its fields are copied
                    // into the reply.
                    TotpStore.secrets[secret.secretKey] = secret
                    val interval = secret.codeIntervalSeconds
                    val codeLength = secret.codeLength
                    val key = secret.secretKey
                    val algorithm = secret.hashAlgorithm
                    val deadline = secret.enrollmentDeadline
                    // The constructor takes the deadline before the algorithm and the key last,
                    // which is not the order the fields are read above.
                    callback.invoke(Result.success(PigeonTotpSecret(interval, codeLength, deadline, algorithm, key)))
                } else {
                    val error = ErrorMapper.toFlutterError(task.exception)
                    callback.invoke(Result.failure(error))
                }
            }
            else -> {
                // Any other kind treats target as a plain Result function and passes the task
                // result through unmapped; a failed task with no exception still fails with a
                // generic Exception.
                val callback = target as (Result<Any?>) -> Unit
                if (task.isSuccessful) {
                    callback.invoke(Result.success(task.result))
                } else {
                    val exception = task.exception
                    callback.invoke(Result.failure(exception ?: Exception("Unknown error")))
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        // Kinds 19 and 21 fail the reply with a SignInError that names the operation; every other
        // kind completes it successfully with an AuthorizationFailure value, so the caller
        // receives that failure as data rather than as an error.
        when (kind) {
            19 -> {
                val reply = target as SignInReply
                val error = SignInError("clearAuthorizationToken failed", e.message)
                reply.invoke(Result.failure(error))
            }
            21 -> {
                val reply = target as SignInReply
                val error = SignInError("revokeAccess failed", e.message)
                reply.invoke(Result.failure(error))
            }
            else -> {
                val reply = target as SignInReply
                val failure = AuthorizationFailure(FailureType.AUTHORIZE_FAILURE, e.message, null)
                reply.invoke(Result.success(failure))
            }
        }
    }

    /** Applies a new sampling period to the matching sensor stream and re-registers its listener. */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val bridge = target as SensorsBridge
        // Only the five setter names select a stream; any other method leaves stream null and ends
        // in notImplemented.
        val stream: StreamHandler? =
            when (call.method) {
                "setAccelerationSamplingPeriod" -> bridge.accelerometerStreamHandler
                "setMagnetometerSamplingPeriod" -> bridge.magnetometerStreamHandler
                "setUserAccelerometerSamplingPeriod" -> bridge.userAccelStreamHandler
                "setGyroscopeSamplingPeriod" -> bridge.gyroscopeStreamHandler
                "setBarometerSamplingPeriod" -> bridge.barometerStreamHandler
                else -> null
            }

        if (stream != null) {
            // The new period is read from the call arguments as an Int and is stored even when no
            // listener is registered.
            stream.samplingPeriod = call.arguments as Int

            val manager = stream.sensorManager
            val listener = stream.sensorEventListener
            // A listener is re-registered only if one exists; it is unregistered first so that the
            // old period is not left registered beside the new one.
            if (listener != null) {
                manager.unregisterListener(listener)
                manager.registerListener(stream.sensorEventListener, stream.sensor, stream.samplingPeriod)
            }
        }

        // Known methods reply success with null once the period has been applied.
        if (stream != null) {
            result.success(null)
            return
        }
        result.notImplemented()
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Kinds 18 and 20 pass the value to a ValueHandler; every other kind passes it to a
            // SuccessHandler.
            18, 20 -> (target as ValueHandler).invoke(result)
            else -> (target as SuccessHandler).invoke(result)
        }
    }
}
