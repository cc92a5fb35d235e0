/*
 * Contract for receiving encoded video frames and events, setting a message listener, and clearing
 * state.
 */
package encoder;

public interface Emitter {
    void onVideoFrame(VideoFrame frame) throws Exception;

    void setListener(app.bridge2.MessageHandler listener);

    void handleEvent(Event event);

    void clear();
}
