/*
 * Immutable bundle of the same four settings that JsonWriterContext takes: per-class object and
 * value encoders, a fallback encoder and the null-skipping flag. The maps are stored as given
 * rather than copied, so later changes to them show through this config.
 */
package jsonwriter;

import java.util.Map;
import java.util.function.Function;

public final class WriterConfig {
    public final Map<Class<?>, Function<Object, Object>> objectEncoders;
    public final Map<Class<?>, Function<Object, Object>> valueEncoders;
    public final Function<Object, Object> fallbackEncoder;
    public final boolean ignoreNullValues;

    public WriterConfig(Map<Class<?>, Function<Object, Object>> objectEncoders, Map<Class<?>, Function<Object, Object>> valueEncoders,
            Function<Object, Object> fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
