/*
 * Holds five collaborator references, each set once at construction, and offers a static factory
 * that returns a builder.
 */
package transport;

import io.sentry.android.core.j1_2;

public final class ContextFactory {
    public final Object cache;
    public final Object serializer;
    public final Object tokenHolder;
    public final Object client;
    public final Object strings;

    public ContextFactory(Object cache, Object serializer, Object tokenHolder, Object client, Object strings) {
        this.cache = cache;
        this.serializer = serializer;
        this.tokenHolder = tokenHolder;
        this.client = client;
        this.strings = strings;
    }

    public static j1_2 newBuilder() {
        // Each call constructs a new instance with argument 0, so nothing is cached or shared
        // between callers.
        return new j1_2(0);
    }
}
