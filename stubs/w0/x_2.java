// Stand-in for a CameraX recorder executor slot.
package w0;

public final class x_2 {
}
