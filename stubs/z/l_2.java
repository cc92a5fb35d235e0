// Stand-in for the CameraX transformation info.
package z;

public class l_2 {
    public int b;
}
