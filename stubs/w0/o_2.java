// Stand-in for the CameraX output options wrapper.
package w0;

public final class o_2 {
    public final d_2 a;

    public o_2(d_2 options) {
        a = options;
    }
}
