// Stand-in for the CameraX camera-state error.
package z;

public class f_2 {
    public int a;
}
