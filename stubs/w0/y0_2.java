// Stand-in for the CameraX video spec: quality, bitrate range start, target bitrate, aspect ratio.
package w0;

public final class y0_2 {
    public final v_2 a;
    public final int b;
    public final int c;
    public final Object d;

    public y0_2(v_2 quality, int minBitrate, int bitrate, Object aspectRatio) {
        a = quality;
        b = minBitrate;
        c = bitrate;
        d = aspectRatio;
    }
}
