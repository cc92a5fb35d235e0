/*
 * Tracks a released flag; release only sets it, and repeated calls are harmless.
 */
package core;

public final class ImageReaderStage {
    public boolean released;

    public void release() {
        released = true;
    }
}
