// Stand-in for the CameraX audio spec.
package w0;

public class a_2 {
}
