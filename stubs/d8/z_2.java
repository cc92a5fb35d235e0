// Stand-in for Flutter's BasicMessageChannel: encodes with the codec and sends through the binary messenger.
package d8;

import app.messaging.BinaryCodec;
import io.flutter.view.q_2;
import messaging.ChannelReply;

public final class z_2 {
    public final q_2 a;
    public final String b;
    public final BinaryCodec c;

    public z_2(q_2 messenger, String name, BinaryCodec codec, Object taskQueue) {
        a = messenger;
        b = name;
        c = codec;
    }

    public void m(Object message, ChannelReply reply) {
        a.u(b, c.encodeMessage(message), bytes -> reply.reply(bytes == null ? null : c.decodeMessage(bytes)));
    }
}
