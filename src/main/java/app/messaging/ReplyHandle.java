package app.messaging;

import java.nio.ByteBuffer;

public final class ReplyHandle {
    // The message needs no answer; it is consumed.
    public static void handleReply(ByteBuffer message) {
        message.position(message.limit());
    }
}
