// Stand-in for the CameraX rotation helper.
package i0;

public final class t_2 {
    public static int k(int degrees) {
        return ((degrees % 360) + 360) % 360;
    }
}
