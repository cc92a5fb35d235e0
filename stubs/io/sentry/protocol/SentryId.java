// Stand-in for the crash-reporting SDK's 32-hex-digit id.
package io.sentry.protocol;

import java.util.UUID;

public final class SentryId {
    public static final SentryId EMPTY_ID = new SentryId(new UUID(0, 0));
    private final String value;

    public SentryId() {
        this(UUID.randomUUID());
    }

    private SentryId(UUID uuid) {
        value = uuid.toString().replace("-", "");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SentryId && value.equals(((SentryId) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
