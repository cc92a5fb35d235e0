// Stand-in for the engine's binary messenger.
package io.flutter.view;

import io.sentry.hints.j_2;
import java.nio.ByteBuffer;
import messaging.ChannelCodec;
import messaging.IncomingHandler;
import messaging.ReplySink;

public interface q_2 {
    j_2 C(ChannelCodec options);

    void j(String channel, IncomingHandler handler);

    void p(String channel, IncomingHandler handler, j_2 taskQueue);

    void u(String channel, ByteBuffer message, ReplySink reply);

    void v(String channel, ByteBuffer message);
}
