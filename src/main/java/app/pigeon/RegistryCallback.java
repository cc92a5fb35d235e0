/*
 * Applies one registry operation per message and always replies. Any tag other than 0 clears the
 * whole registry. Any throwable, including a malformed message, is caught and turned into the
 * error reply, whose third part comes from ErrorUtils.join.
 */
package app.pigeon;

import android.util.Log;

import app.bridge2.ErrorUtils;
import channel.ChannelHandler;
import com.google.android.gms.internal.firebase_auth_api.za;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Tag 0 handles removeStrongReference([id]), tag 1 clear(); replies [null] or [code, message, details].
public final class RegistryCallback implements ChannelHandler {
    public final ObjectRegistry registry;
    public final int tag;

    public RegistryCallback(ObjectRegistry registry, int tag) {
        this.registry = registry;
        this.tag = tag;
    }

    @Override
    public void handleReply(Object message, za reply) {
        List result;
        try {
            if (tag == 0) {
                // Taking a Number covers both Integer and Long, since CodecHolder decodes tags 3
                // and 4 to either.
                registry.remove(((Number) ((List) message).get(0)).longValue());
            } else {
                registry.clear();
            }
            result = Collections.singletonList(null);
        } catch (Throwable th) {
            result = Arrays.asList(th.getClass().getSimpleName(), th.toString(), ErrorUtils.join("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th)));
        }
        reply.Q(result);
    }
}
