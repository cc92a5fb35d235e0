package app.dispatch

import android.util.Log
import com.google.android.gms.internal.firebase_auth_api.za
import shared.FlutterError

// Sends a Result to Dart as the pigeon reply list: [value] on success ([null] for Unit), [code, message, details] on failure.
class ReplyCallback(@JvmField val reply: za, @JvmField val kind: Int) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        val e = result.exceptionOrNull()
        reply.Q(
            when (e) {
                null -> listOf(result.getOrNull().takeIf { it != Unit })
                is FlutterError -> listOf(e.code, e.message, e.details)
                else -> listOf(e.javaClass.simpleName, e.toString(), "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
            }
        )
    }
}
