/*
 * Invokes the callback, which must be a Kotlin Function1, with the result as given.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

public final class ReplyErrorHelper {
    @SuppressWarnings("unchecked")
    public static void reply(String apiName, Object callback, Object result) {
        ((Function1<Object, Object>) callback).invoke(result);
    }
}
