// Stand-in for the CameraX surface request result.
package z;

public class k_2 {
    public final int a;
    public final Object b;

    public k_2(int code, Object surface) {
        a = code;
        b = surface;
    }
}
