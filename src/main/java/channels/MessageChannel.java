package channels;

import app.messaging.BinaryCodec;
import io.flutter.view.q_2;
import messaging.ChannelReply;

// A basic message channel: values go through the codec both ways over the binary messenger.
public final class MessageChannel {
    public final q_2 messenger;
    public final String name;
    public final BinaryCodec codec;

    public MessageChannel(q_2 messenger, String name, BinaryCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, ChannelReply reply) {
        messenger.u(name, codec.encodeMessage(message), bytes -> reply.reply(bytes == null ? null : codec.decodeMessage(bytes)));
    }
}
