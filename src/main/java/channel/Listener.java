/*
 * Declares a callback invoked with a channel reply object.
 */
package channel;

public interface Listener {
    void onChannelMessage(Object reply);
}
