// Stand-in for a CameraX use case.
package z;

public class a2_2 {
}
