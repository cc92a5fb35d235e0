/*
 * Packs a key event into a direct little-endian buffer of five longs (time, type, scan code, key
 * code, unicode char) and passes it, with the name flutter/keydata and a reply callback, to the
 * messenger's u method.
 */
package keyboard;

import android.view.KeyEvent;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class KeyHandlerImpl implements KeyHandler {
    final io.flutter.view.q_2 messenger;

    public KeyHandlerImpl(io.flutter.view.q_2 messenger) {
        this.messenger = messenger;
    }

    @Override
    public void handle(KeyEvent event, bridge.KeyEventResultHandler result) {
        // Type code 1 means key up, 2 a repeated down and 0 a first down. For example, a held key
        // with repeat count 3 gives 2.
        int type = event.getAction() == KeyEvent.ACTION_UP ? 1 : event.getRepeatCount() > 0 ? 2 : 0;
        // The 40 bytes are exactly five 8-byte longs.
        ByteBuffer packet = ByteBuffer.allocateDirect(40).order(ByteOrder.LITTLE_ENDIAN);
        packet.putLong(event.getEventTime()).putLong(type).putLong(event.getScanCode())
                .putLong(event.getKeyCode()).putLong(event.getUnicodeChar());
        // The event counts as handled only if the reply's first byte is non-zero; a null or empty
        // reply counts as unhandled.
        messenger.u("flutter/keydata", packet, reply ->
                result.setHandled(reply != null && reply.capacity() > 0 && reply.get(0) != 0));
    }
}
