/*
 * Splits a raw result into success and failure views, treating an ErrorWrapper as failure and
 * anything else as the success value; the companion wraps a value or throwable in a ResultWrapper
 * before invoking a callback.
 */
package app.bridge

import kotlin.jvm.functions.Function1

import results.ErrorWrapper
import results.ResultWrapper

/**
 * Class used as a wrapper for successful and error results.
 * To access the actual value of the result one can use [successValue].
 * To access the error if the result represents an error one can
 * use [failure]
 */
class ResultHolder(resultWrapper: Any?) {
    val value = resultWrapper
    val successValue = if (resultWrapper is ErrorWrapper) null else resultWrapper
    val failure = ResultWrapper.exceptionOrNull(resultWrapper)
    val isFailure = resultWrapper is ErrorWrapper

    companion object {
        /**
         * The callback must be a Function1; otherwise the cast throws ClassCastException.
         */
        @JvmStatic
        fun resume(value: Any?, callback: Any) {
            (callback as Function1<Any?, Any?>).invoke(ResultWrapper(value))
        }

        @JvmStatic
        fun resumeWithException(pending: Throwable, callback: Any) {
            (callback as Function1<Any?, Any?>).invoke(ResultWrapper(ErrorWrapper(pending)))
        }
    }
}
