/*
 * Each value is one tag byte followed by its payload, big-endian as written by DataOutputStream
 * and read by ByteBuffer's default order. encodeMessage writes recursively into an in-memory
 * stream and wraps the bytes. decodeMessage reads recursively from the buffer's position and
 * advances it. Lists and maps carry an int count before their elements, so nesting needs no end
 * markers.
 */
package app.pigeon;

import app.messaging.BinaryCodec;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Codec of the pigeon channels: a type tag, then the value (null, booleans, numbers, strings, bytes, lists, maps).
public final class CodecHolder implements BinaryCodec {
    public static final Lazy codec = LazyKt.lazy(CodecHolder::new);

    @Override
    public ByteBuffer encodeMessage(Object message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes), message);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    private static void write(DataOutputStream out, Object value) throws IOException {
        if (value == null || value instanceof Boolean) {
            // Null, true and false are the tag alone (0, 1 or 2), one byte each.
            out.writeByte(value == null ? 0 : (Boolean) value ? 1 : 2);
        } else if (value instanceof Integer) {
            out.writeByte(3);
            // Example: Integer 5 becomes 03 00 00 00 05.
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.writeByte(4);
            out.writeLong((Long) value);
        } else if (value instanceof Double) {
            out.writeByte(6);
            out.writeDouble((Double) value);
        } else if (value instanceof String || value instanceof byte[]) {
            // Strings are sent as UTF-8 bytes preceded by the byte length, not the char count; for
            // example "é" is tag 7, length 2, then two bytes.
            byte[] data = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : (byte[]) value;
            out.writeByte(value instanceof String ? 7 : 8);
            out.writeInt(data.length);
            out.write(data);
        } else if (value instanceof List) {
            out.writeByte(12);
            out.writeInt(((List) value).size());
            for (Object item : (List) value) {
                write(out, item);
            }
        } else if (value instanceof Map) {
            out.writeByte(13);
            out.writeInt(((Map) value).size());
            for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                write(out, entry.getKey());
                write(out, entry.getValue());
            }
        } else {
            // An Enum, a Float or any other unlisted type lands here, which is why CameraCodec
            // turns enums into ordinals first.
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        // A null buffer decodes to null; otherwise one value is read from the current position,
        // and any trailing bytes stay unread.
        return message == null ? null : read(message);
    }

    private static Object read(ByteBuffer in) {
        byte type = in.get();
        switch (type) {
            case 0:
                return null;
            case 1:
            case 2:
                return type == 1;
            case 3:
                return in.getInt();
            case 4:
                return in.getLong();
            case 6:
                return in.getDouble();
            case 7:
            case 8:
                // A negative length throws NegativeArraySizeException, and a length beyond the
                // remaining bytes throws BufferUnderflowException.
                byte[] data = new byte[in.getInt()];
                in.get(data);
                return type == 7 ? new String(data, StandardCharsets.UTF_8) : data;
            case 12:
                int size = in.getInt();
                List list = new ArrayList();
                for (int i = 0; i < size; i++) {
                    list.add(read(in));
                }
                return list;
            case 13:
                int count = in.getInt();
                Map map = new HashMap();
                for (int i = 0; i < count; i++) {
                    // Java evaluates arguments left to right, so the key is read before the value;
                    // a duplicate key keeps the last value.
                    map.put(read(in), read(in));
                }
                return map;
            default:
                // Any tag that write never emits, such as 5 or 9, ends decoding here.
                throw new IllegalArgumentException("Message corrupted");
        }
    }
}
