package converters;

import io.sentry.cache.PersistingScopeObserver;

import java.nio.charset.StandardCharsets;

public final class QueueConverter {
    public final PersistingScopeObserver observer;
    public final int kind;

    public QueueConverter(PersistingScopeObserver observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    public byte[] toBytes(Object value) {
        return String.valueOf(value).getBytes(StandardCharsets.UTF_8);
    }

    public Object fromBytes(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
