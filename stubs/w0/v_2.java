// Stand-in for the CameraX quality selector.
package w0;

public class v_2 {
}
