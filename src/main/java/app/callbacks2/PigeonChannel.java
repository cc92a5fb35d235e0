/*
 * setHandler registers a callback under the channel name. That callback decodes each incoming
 * message and hands it to the handler together with a za built around a consumer. The consumer
 * encodes whatever value it receives and sends it back as the reply. A null handler is passed on
 * to the messenger as null.
 */
package app.callbacks2;

import app.messaging.BinaryCodec;
import channel.ChannelHandler;
import com.google.android.gms.internal.firebase_auth_api.za;
import io.flutter.view.q_2;

import java.util.function.Consumer;

// A basic message channel: values go through the codec both ways over the engine's binary messenger.
public final class PigeonChannel {
    public final q_2 messenger;
    public final String name;
    public final BinaryCodec codec;

    public PigeonChannel(q_2 messenger, String name, BinaryCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(ChannelHandler handler) {
        messenger.j(name, handler == null ? null : (message, reply) ->
                handler.handleReply(codec.decodeMessage(message), new za((Consumer<Object>) value -> reply.reply(codec.encodeMessage(value)))));
    }
}
