// Stand-in for the Jetpack WindowManager layout info.
package p3;

public class WindowLayoutInfo {
}
