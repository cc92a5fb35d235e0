/*
 * Counts how many times refresh is called, starting from zero.
 */
package video;

public final class VideoOutput {
    public int refreshCount;

    public void refresh() {
        refreshCount++;
    }
}
