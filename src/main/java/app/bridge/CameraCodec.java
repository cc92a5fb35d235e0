/*
 * Delegates to a private CodecHolder and converts each value before encoding: enums become their
 * ordinal, and lists are rebuilt with converted elements at any depth. Decoding delegates
 * unchanged, so enum values come back as plain integers.
 */
package app.bridge;

import app.messaging.BinaryCodec;
import app.pigeon.CodecHolder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

// Codec of the camera channels: the pigeon codec, with enum values sent as their index.
public final class CameraCodec implements BinaryCodec {
    public static final CameraCodec INSTANCE = new CameraCodec();
    private final CodecHolder codec = new CodecHolder();

    @Override
    public ByteBuffer encodeMessage(Object message) {
        return codec.encodeMessage(toWire(message));
    }

    private static Object toWire(Object value) {
        if (value instanceof Enum) {
            return ((Enum) value).ordinal();
        }
        // Maps pass through as they are, so an enum inside a map reaches CodecHolder unconverted
        // and is rejected there.
        if (!(value instanceof List)) {
            return value;
        }
        List<Object> list = new ArrayList<>();
        for (Object item : (List) value) {
            list.add(toWire(item));
        }
        return list;
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        return codec.decodeMessage(message);
    }
}
