/*
 * Declares a callback that receives one reply as a byte buffer.
 */
package messaging;

import java.nio.ByteBuffer;

public interface ReplySink {
    void reply(ByteBuffer reply);
}
