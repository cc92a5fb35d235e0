/*
 * Interface that handles a raw ByteBuffer message together with a ReplySink for answering it.
 */
package messaging;

import java.nio.ByteBuffer;

public interface IncomingHandler {
    void onMessage(ByteBuffer message, ReplySink reply);
}
