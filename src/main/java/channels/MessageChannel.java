package channels;

import io.flutter.view.q_2;
import java.util.ArrayList;
import java.util.List;
import messaging.ChannelCodec;
import messaging.ChannelReply;
import org.json.JSONArray;

// A basic message channel: the message travels as a one-element envelope, and so does the reply.
public final class MessageChannel {
    public final q_2 messenger;
    public final String name;
    public final ChannelCodec codec;
    public final Object taskQueue;

    public MessageChannel(q_2 messenger, String name, ChannelCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void send(Object message, ChannelReply reply) {
        messenger.u(name, codec.encodeSuccessEnvelope(message), bytes -> reply.reply(bytes == null ? null : toList(codec.decodeEnvelope(bytes))));
    }

    private static Object toList(Object value) {
        if (!(value instanceof JSONArray)) return value;
        JSONArray array = (JSONArray) value;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(array.isNull(i) ? null : array.opt(i));
        return list;
    }
}
