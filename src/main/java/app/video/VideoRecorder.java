/*
 * Keeps a recorder's state code, last error and released flag in plain mutable fields that the two
 * setters assign directly.
 */
package app.video;

public final class VideoRecorder {
    public int state;
    public Throwable error;
    public boolean released;

    public void setState(int state) {
        this.state = state;
    }

    public void release(boolean released) {
        this.released = released;
    }
}
