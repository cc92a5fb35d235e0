/*
 * Two-way conversion between objects and ByteBuffer messages; CameraCodec and CodecHolder
 * implement it.
 */
package app.messaging;

import java.nio.ByteBuffer;

public interface BinaryCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
