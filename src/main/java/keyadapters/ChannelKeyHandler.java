/*
 * Forwards key-down and key-up events to a KeyEventChannel and tells it whether the event is an
 * up. Any other action is reported as unhandled at once and is never sent.
 */
package keyadapters;

import android.view.KeyEvent;

public class ChannelKeyHandler implements keyboard.KeyHandler {
    final channels.KeyEventChannel channel;

    public ChannelKeyHandler(channels.KeyEventChannel channel) {
        this.channel = channel;
    }

    @Override
    public void handle(KeyEvent event, bridge.KeyEventResultHandler result) {
        int action = event.getAction();
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            result.setHandled(false);
            return;
        }
        channel.send(event, action == KeyEvent.ACTION_UP, result);
    }
}
