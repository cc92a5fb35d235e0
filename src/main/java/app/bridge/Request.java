/*
 * Names a one-argument Kotlin function type that takes and returns Object.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

public interface Request extends Function1<Object, Object> {
}
