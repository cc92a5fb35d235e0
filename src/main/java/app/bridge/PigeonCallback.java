/*
 * Names a one-argument Kotlin function type from Object to Object.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

public interface PigeonCallback extends Function1<Object, Object> {
}
