/*
 * Holds an output stream, two raw encoder maps and a fallback encoder for serialization. It
 * defines no writing logic itself.
 */
package encoding;

import java.io.OutputStream;
import java.util.Map;

public class ProtoWriter {
    public final OutputStream out;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final encoders.FallbackEncoder fallbackEncoder;

    public ProtoWriter(OutputStream out, Map objectEncoders, Map valueEncoders, encoders.FallbackEncoder fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
