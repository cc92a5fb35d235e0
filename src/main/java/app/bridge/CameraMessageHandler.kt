/*
 * Answers camera channel messages by type: type 0 unwraps a Camera2Info from a core camera info
 * and registers it under the given key, type 1 returns the camera id, and any other type reads one
 * CameraCharacteristics value. Arguments arrive as a list, and the result is always sent back
 * through reply.Q as a list, either a one-element list on success or a three-element error
 * list on failure.
 */
package app.bridge

import android.hardware.camera2.CameraCharacteristics
import android.util.Log

import com.google.android.gms.internal.firebase_auth_api.za

import camera.CoreCameraInfo
import camera2.Camera2Info
import diagnostics.MessageUtils
import helpers.InteropHelper
import messaging.ChannelMessageHandler

/**
 * Holds the handler whose registrar supplies the instance registry, and the type that picks the
 * branch in handleMessage.
 */
class CameraMessageHandler(val handler: LocationManagerHolder, val type: Int) :
    ChannelMessageHandler {

    override fun handleMessage(o: Any?, reply: za) {
        when (type) {
            0 -> {
                // The casts of o and its elements run before the try, so a wrong argument type
                // throws out of handleMessage instead of becoming an error reply.
                o as List<*>
                val cameraProviderKey =
                    o[0] as Long
                val cameraInfo =
                    o[1] as CoreCameraInfo
                var wrappedResult: List<*>
                try {
                    val instances = handler.registrar.instanceRegistry
                    val camera2Info =
                        InteropHelper.unwrap(cameraInfo, Camera2Info::class) as Camera2Info?
                            ?: run {
                                MessageUtils.report("Could not unwrap ", cameraInfo, " as Camera2CameraInfo!")
                                null
                            }
                    instances.addInstance(cameraProviderKey, camera2Info)
                    wrappedResult = listOf(null)
                } catch (exception: Throwable) {
                    // A CameraChannelError is sent as its code, message and details; any other
                    // Throwable becomes its simple class name, its toString and a string joining
                    // the cause and stack trace.
                    wrappedResult = if (exception is CameraChannelError) {
                        listOf<Any?>(exception.code, exception.errorMessage, exception.details)
                    } else {
                        listOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.Q(wrappedResult)
            }

            1 -> {
                o as List<*>
                val camera2Info =
                    o[0] as Camera2Info
                var wrappedResult: List<*>
                try {
                    wrappedResult = listOf(camera2Info.cameraId)
                } catch (exception: Throwable) {
                    wrappedResult = if (exception is CameraChannelError) {
                        listOf<Any?>(exception.code, exception.errorMessage, exception.details)
                    } else {
                        listOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.Q(wrappedResult)
            }

            else -> {
                o as List<*>
                val camera2Info =
                    o[0] as Camera2Info
                val key =
                    o[1] as CameraCharacteristics.Key<*>
                var wrappedResult: List<*>
                try {
                    wrappedResult = listOf(LocationManagerHolder.cameraCharacteristic(camera2Info, key))
                } catch (exception: Throwable) {
                    wrappedResult = if (exception is CameraChannelError) {
                        listOf<Any?>(exception.code, exception.errorMessage, exception.details)
                    } else {
                        listOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.Q(wrappedResult)
            }
        }
    }
}
