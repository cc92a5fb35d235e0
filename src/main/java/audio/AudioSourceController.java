/*
 * Tracks an audio source's lifecycle state, which starts at CONFIGURED, and whether the source is
 * reading.
 */
package audio;

public final class AudioSourceController {
    public enum State { CONFIGURED, STARTED, RELEASED }

    public Object state = State.CONFIGURED;
    public boolean reading;

    // The code is one-based: 1 = CONFIGURED, 2 = STARTED, 3 = RELEASED.
    public void setState(int code) {
        // A code below 1 or above 3 throws ArrayIndexOutOfBoundsException.
        state = State.values()[code - 1];
    }

    public void stopReading() {
        reading = false;
    }
}
