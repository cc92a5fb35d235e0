/*
 * Sends Android key events to the flutter/keyevent channel as JSON and turns the JSON reply back
 * into an object for the result handler. send encodes the event and passes the bytes to the
 * messenger. The reply callback decodes the reply and forwards it through a MessageHandler that
 * wraps the given KeyEventResultHandler.
 */
package channels;

import android.view.KeyEvent;
import app.bridge2.MessageHandler;
import app.dispatch.CallbackAdapter;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class KeyEventChannel {
    final io.flutter.view.q_2 messenger;

    public KeyEventChannel(io.flutter.view.q_2 messenger) {
        this.messenger = messenger;
    }

    public void send(KeyEvent event, boolean isKeyUp, bridge.KeyEventResultHandler result) {
        byte[] bytes;
        try {
            // Key-down and key-up events send the same set of fields; only the type value differs.
            bytes = new JSONObject().put("type", isKeyUp ? "keyup" : "keydown").put("keymap", "android")
                    .put("flags", event.getFlags()).put("codePoint", event.getUnicodeChar())
                    .put("keyCode", event.getKeyCode()).put("scanCode", event.getScanCode())
                    .put("metaState", event.getMetaState()).put("source", event.getSource())
                    .put("deviceId", event.getDeviceId()).put("repeatCount", event.getRepeatCount())
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            // JSONException is a checked exception, so it is rethrown as an unchecked
            // IllegalArgumentException and send does not need to declare it.
            throw new IllegalArgumentException(e);
        }
        MessageHandler replyHandler = new MessageHandler(new CallbackAdapter(result, 0), 0);
        messenger.u("flutter/keyevent", ByteBuffer.allocateDirect(bytes.length).put(bytes), reply -> {
            JSONObject json = null;
            if (reply != null) {
                // rewind resets the position so the whole reply is copied, whatever position the
                // sender left it at.
                byte[] data = new byte[reply.rewind().remaining()];
                reply.get(data);
                try {
                    json = new JSONObject(new String(data, StandardCharsets.UTF_8));
                } catch (JSONException e) {
                    // A malformed reply is logged and then forwarded as null instead of being
                    // thrown.
                    android.util.Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                }
            }
            // The handler always runs; it gets null when there was no reply or the reply could not
            // be parsed.
            replyHandler.onChannelMessage(json);
        });
    }
}
