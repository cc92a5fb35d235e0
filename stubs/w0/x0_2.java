// Stand-in for a CameraX video record event.
package w0;

public class x0_2 {
}
