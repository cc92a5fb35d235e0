/*
 * In-memory channel registry that maps channel names to IncomingHandler instances.
 */
package engine;

import io.sentry.hints.j_2;
import java.nio.ByteBuffer;
import java.util.HashMap;
import messaging.ChannelCodec;
import messaging.IncomingHandler;
import messaging.ReplySink;

public class LocationManagerHolder {
    private final HashMap<String, IncomingHandler> handlers = new HashMap<>();

    /**
     * Returns a fresh j_2 built with 0, whatever options are passed.
     */
    public j_2 C(ChannelCodec options) {
        return new j_2(0);
    }

    /**
     * A null handler removes the channel's registration, and a non-null one replaces it. taskQueue
     * is not read.
     */
    public void p(String channel, IncomingHandler handler, j_2 taskQueue) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    public void u(String channel, ByteBuffer message, ReplySink reply) {
        IncomingHandler handler = handlers.get(channel);
        // With a handler, a null reply is swapped for a no-op sink so the handler can always
        // reply. With no handler, a given reply receives null at once.
        if (handler != null) handler.onMessage(message, reply != null ? reply : r -> {});
        else if (reply != null) reply.reply(null);
    }
}
