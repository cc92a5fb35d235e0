/*
 * Streams single values as JSON text to a Writer. add converts a value into a tree of org.json
 * objects through toJson and then writes it in one go: strings are quoted, and everything else is
 * written by its string form. toJson resolves a value in a fixed order (null, primitives, value
 * encoders, object encoders, Map, Collection, fallback) and converts again whatever an encoder
 * returns. close only flushes; it leaves the Writer open.
 */
package jsonwriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import java.util.function.Function;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Object encoders turn a value into a Map of its fields, value encoders into a primitive; the fallback handles the rest.
public final class JsonWriterContext {
    public final Writer writer;
    private final Map<Class<?>, Function<Object, Object>> objectEncoders;
    private final Map<Class<?>, Function<Object, Object>> valueEncoders;
    private final Function<Object, Object> fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonWriterContext(Writer writer, Map<Class<?>, Function<Object, Object>> objectEncoders,
            Map<Class<?>, Function<Object, Object>> valueEncoders, Function<Object, Object> fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonWriterContext add(Object value) throws IOException {
        Object json = toJson(value);
        // Strings need JSONObject.quote because String.valueOf would write them bare. JSONObject,
        // JSONArray and JSONObject.NULL already print as JSON text.
        writer.write(json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json));
        return this;
    }

    public void close() throws IOException {
        writer.flush();
    }

    private Object toJson(Object value) throws IOException {
        if (value == null) return JSONObject.NULL;
        if (value instanceof String || value instanceof Number || value instanceof Boolean) return value;
        // The lookup uses the exact runtime class, so a subclass of a registered class misses and
        // falls through to the later steps. For the same class, a value encoder wins over an
        // object encoder.
        Function<Object, Object> encoder = valueEncoders.get(value.getClass());
        if (encoder != null) return toJson(encoder.apply(value));
        encoder = objectEncoders.get(value.getClass());
        if (encoder != null) return toJson(encoder.apply(value));
        try {
            if (value instanceof Map) {
                JSONObject object = new JSONObject();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    // Null entries are dropped only inside maps; a null inside a collection still
                    // becomes JSON null. For example, with the flag set, {a=null, b=1} is written
                    // as {"b":1}, and without it as {"a":null,"b":1}.
                    if (e.getValue() == null && ignoreNullValues) continue;
                    object.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                }
                return object;
            }
            if (value instanceof Collection) {
                JSONArray array = new JSONArray();
                for (Object item : (Collection<?>) value) array.put(toJson(item));
                return array;
            }
        } catch (JSONException e) {
            // org.json errors surface as IOException, so callers of add deal with a single failure
            // type.
            throw new IOException(e);
        }
        // Any type not matched above goes through the fallback encoder, and its result is
        // converted again by the same rules.
        return toJson(fallbackEncoder.apply(value));
    }
}
