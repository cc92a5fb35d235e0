// Stand-in for a CameraX output key carrying its own rotation.
package r0;

public class b_2 {
    public int f;
    public boolean g;
}
