// Stand-in for the SDK's tombstone parser: reads Android's tombstone protobuf into an event.
package io.sentry.android.core.internal.tombstone;

import io.sentry.SentryEvent;
import io.sentry.protocol.DebugImage;
import io.sentry.protocol.DebugMeta;
import io.sentry.protocol.Mechanism;
import io.sentry.protocol.Message;
import io.sentry.protocol.SentryException;
import io.sentry.protocol.SentryThread;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class c_2 implements Closeable {
    private final InputStream in;

    /**
     * The in-app include and exclude lists and the native library dir are ignored, and b() builds
     * no stack frames, while the SDK's tombstone parser uses these lists to mark stack frames as
     * in-app.
     */
    public c_2(InputStream in, List<String> inAppIncludes, List<String> inAppExcludes, String nativeLibraryDir) {
        this.in = in;
    }

    public SentryEvent b() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        Map<Integer, List<Object>> tombstone = parse(bytes.toByteArray());
        Map<Integer, List<Object>> signal = parse(field(tombstone, 10));
        SentryEvent event = new SentryEvent();
        event.setPlatform("native");
        SentryException exception = new SentryException();
        exception.a = text(signal, 2);
        exception.b = text(signal, 4) + (number(signal, 8) != 0
                ? String.format(" (fault addr 0x%x)", number(signal, 9)) : "");
        Mechanism mechanism = new Mechanism();
        mechanism.a = a_2.TOMBSTONE.getValue();
        exception.f = mechanism;
        event.setExceptions(new ArrayList<>(Collections.singletonList(exception)));
        String abort = text(tombstone, 14);
        if (!abort.isEmpty()) {
            Message message = new Message();
            message.b = abort;
            event.setMessage(message);
        }
        List<SentryThread> threads = new ArrayList<>();
        for (Object entry : list(tombstone, 16)) {
            Map<Integer, List<Object>> thread = parse(field(parse((byte[]) entry), 2));
            SentryThread sentryThread = new SentryThread();
            sentryThread.id = number(thread, 1);
            sentryThread.name = text(thread, 2);
            sentryThread.crashed = sentryThread.id == number(tombstone, 6);
            threads.add(sentryThread);
        }
        event.setThreads(threads);
        DebugMeta debugMeta = new DebugMeta();
        for (Object entry : list(tombstone, 17)) {
            Map<Integer, List<Object>> mapping = parse((byte[]) entry);
            if (number(mapping, 6) != 0 && !text(mapping, 8).isEmpty()) {
                DebugImage image = new DebugImage();
                image.codeFile = text(mapping, 7);
                image.codeId = text(mapping, 8);
                image.imageAddr = number(mapping, 1);
                image.imageSize = number(mapping, 2) - image.imageAddr;
                debugMeta.images.add(image);
            }
        }
        event.setDebugMeta(debugMeta);
        return event;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }

    private static List<Object> list(Map<Integer, List<Object>> message, int field) {
        return message.getOrDefault(field, Collections.emptyList());
    }

    private static byte[] field(Map<Integer, List<Object>> message, int field) {
        List<Object> values = list(message, field);
        return values.isEmpty() ? new byte[0] : (byte[]) values.get(values.size() - 1);
    }

    private static String text(Map<Integer, List<Object>> message, int field) {
        return new String(field(message, field), StandardCharsets.UTF_8);
    }

    private static long number(Map<Integer, List<Object>> message, int field) {
        List<Object> values = list(message, field);
        return values.isEmpty() ? 0 : (Long) values.get(values.size() - 1);
    }

    private static Map<Integer, List<Object>> parse(byte[] data) throws IOException {
        Map<Integer, List<Object>> message = new HashMap<>();
        int[] at = {0};
        while (at[0] < data.length) {
            long key = varint(data, at);
            int wireType = (int) (key & 7);
            Object value;
            if (wireType == 0) {
                value = varint(data, at);
            } else if (wireType == 2) {
                int length = (int) varint(data, at);
                if (length < 0 || at[0] + length > data.length) {
                    throw new IOException("Truncated tombstone field");
                }
                value = Arrays.copyOfRange(data, at[0], at[0] + length);
                at[0] += length;
            } else if (wireType == 1 || wireType == 5) {
                int size = wireType == 1 ? 8 : 4;
                if (at[0] + size > data.length) {
                    throw new IOException("Truncated tombstone field");
                }
                ByteBuffer buffer = ByteBuffer.wrap(data, at[0], size).order(ByteOrder.LITTLE_ENDIAN);
                value = size == 8 ? buffer.getLong() : buffer.getInt() & 0xffffffffL;
                at[0] += size;
            } else {
                throw new IOException("Unsupported protobuf wire type " + wireType);
            }
            message.computeIfAbsent((int) (key >>> 3), k -> new ArrayList<>()).add(value);
        }
        return message;
    }

    private static long varint(byte[] data, int[] at) throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (at[0] >= data.length) {
                throw new IOException("Truncated tombstone varint");
            }
            byte b = data[at[0]++];
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IOException("Malformed tombstone varint");
    }
}
