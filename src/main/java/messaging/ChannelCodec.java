/*
 * Encodes method calls and reply envelopes as UTF-8 JSON text in direct ByteBuffers, and decodes
 * method calls back. A call is an object with method and args. A success envelope is a one-element
 * array holding the result, and an error envelope is a three-element array of code, message and
 * details. The shared INSTANCE holds no state.
 */
package messaging;

import io.flutter.plugin.common.MethodCall;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelCodec {
    public static final ChannelCodec INSTANCE = new ChannelCodec();

    public ByteBuffer encodeMethodCall(MethodCall call) {
        try {
            // JSONObject.wrap turns maps, collections and arrays in the arguments into JSON
            // values; a null argument becomes JSON null.
            return encode(new JSONObject().put("method", call.method).put("args", JSONObject.wrap(call.arguments)));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        try {
            JSONObject json = (JSONObject) decode(message);
            // A missing args key and a JSON null both come back as Java null. A message that is
            // not a JSON object throws ClassCastException, which is reported as
            // IllegalArgumentException.
            return new MethodCall(json.getString("method"), unwrap(json.opt("args")));
        } catch (JSONException | ClassCastException e) {
            throw new IllegalArgumentException("Invalid method call: " + e.getMessage(), e);
        }
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encode(new JSONArray().put(JSONObject.wrap(result)));
    }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        // The code is put as given, while message and details go through JSONObject.wrap, so a
        // null message or null details becomes JSON null.
        return encode(new JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)));
    }

    private static ByteBuffer encode(Object json) {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        // After put, flip sets the position to 0 and the limit to the byte count, so the buffer is
        // ready to be read.
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length).order(ByteOrder.nativeOrder());
        buffer.put(bytes).flip();
        return buffer;
    }

    private static Object decode(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        try {
            // Wrapping the text in brackets lets any JSON value, including a bare string or
            // number, be parsed; it is then taken back out at index 0. For example, the bytes 42
            // decode to the number 42.
            return new JSONArray("[" + new String(bytes, StandardCharsets.UTF_8) + "]").get(0);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    private static Object unwrap(Object value) {
        // JSON null is mapped to Java null; every other value passes through unchanged.
        return value == JSONObject.NULL ? null : value;
    }
}
