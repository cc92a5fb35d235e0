// Stand-in for the CameraX focus-metering result.
package z;

public class h0_2 {
    public boolean a;
}
