// Stand-in for the camera library's extra-cropping device quirk.
package androidx.camera.camera2.compat.quirk;

public class ExtraCroppingQuirk {
}
