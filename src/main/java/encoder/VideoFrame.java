/*
 * Wraps one codec output buffer with its BufferInfo and tracks whether the frame has been closed.
 */
package encoder;

import android.media.MediaCodec;
import java.nio.ByteBuffer;

public class VideoFrame implements AutoCloseable {
    public final ByteBuffer data;
    public final MediaCodec.BufferInfo info;
    public boolean closed;

    public VideoFrame(ByteBuffer data, MediaCodec.BufferInfo info) {
        this.data = data;
        this.info = info;
    }

    public boolean isKeyFrame() {
        // Tests the key-frame bit in info.flags; any other flag bits are ignored.
        return (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
    }

    @Override
    public void close() {
        // Only marks the frame as closed; the buffer itself is not released or cleared here.
        closed = true;
    }
}
