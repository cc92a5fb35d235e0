/*
 * Contract for writing one value through a ProtoWriter, which may throw IOException.
 */
package encoders;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, encoding.ProtoWriter writer) throws IOException;
}
