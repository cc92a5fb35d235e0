/*
 * Names a one-argument Kotlin function type from Object to Object.
 */
package pigeon;

import kotlin.jvm.functions.Function1;

public interface ResultCallback extends Function1<Object, Object> {
}
