/*
 * Implements q_2 by forwarding each of its five methods unchanged to a NotificationParams. That
 * object wraps a LocationManagerHolder created with this executor, so every ScriptExecutor
 * instance keeps its own handler map.
 */
package engine;

import io.flutter.view.q_2;
import io.sentry.hints.j_2;
import java.nio.ByteBuffer;
import messaging.ChannelCodec;
import messaging.IncomingHandler;
import messaging.ReplySink;
import notification.NotificationParams;

public class ScriptExecutor implements q_2 {
    /**
     * Built once per instance, when the field is initialized, so nothing is shared across
     * ScriptExecutor instances.
     */
    private final q_2 messenger = new NotificationParams(new LocationManagerHolder(), 0);

    @Override
    public j_2 C(ChannelCodec options) {
        return messenger.C(options);
    }

    @Override
    public void j(String channel, IncomingHandler handler) {
        messenger.j(channel, handler);
    }

    @Override
    public void p(String channel, IncomingHandler handler, j_2 taskQueue) {
        messenger.p(channel, handler, taskQueue);
    }

    @Override
    public void u(String channel, ByteBuffer message, ReplySink reply) {
        messenger.u(channel, message, reply);
    }

    @Override
    public void v(String channel, ByteBuffer message) {
        messenger.v(channel, message);
    }
}
