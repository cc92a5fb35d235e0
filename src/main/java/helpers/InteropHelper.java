/*
 * Casts the info object to CoreCameraInfo and returns its impl only when impl is an instance of
 * the given Kotlin class, and null otherwise.
 */
package helpers;

import camera.CoreCameraInfo;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class InteropHelper {
    public static Object unwrap(Object info, KClass<?> type) {
        Object impl = ((CoreCameraInfo) info).impl;
        return JvmClassMappingKt.getJavaClass(type).isInstance(impl) ? impl : null;
    }
}
