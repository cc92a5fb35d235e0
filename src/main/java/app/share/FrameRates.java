/*
 * Immutable pair of capture and encode frame rates, as ints.
 */
package app.share;

public final class FrameRates {
    public final int capture;
    public final int encode;

    public FrameRates(int capture, int encode) {
        this.capture = capture;
        this.encode = encode;
    }
}
