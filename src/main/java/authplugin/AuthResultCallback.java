/*
 * Names a one-argument function type that takes an object and returns an object.
 */
package authplugin;

import kotlin.jvm.functions.Function1;

public interface AuthResultCallback extends Function1<Object, Object> {
}
