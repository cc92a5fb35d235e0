// Stand-in for the CameraX media spec.
package w0;

public final class p_2 {
    public final y0_2 a;
    public final a_2 b;
    public final int c;

    public p_2(y0_2 video, a_2 audio, int format) {
        a = video;
        b = audio;
        c = format;
    }
}
