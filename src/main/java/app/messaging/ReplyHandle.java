package app.messaging;

import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ReplyHandle {
    public static final Queue<ByteBuffer> received = new ConcurrentLinkedQueue<>();

    public static void handleReply(ByteBuffer message) {
        received.add(message);
    }
}
