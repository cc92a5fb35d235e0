// Stand-in for a CameraX metering-point factory.
package z;

public class c0_2 {
}
