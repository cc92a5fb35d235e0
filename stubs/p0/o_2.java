// Stand-in for a CameraX surface output.
package p0;

public class o_2 {
    public int rotation;
}
