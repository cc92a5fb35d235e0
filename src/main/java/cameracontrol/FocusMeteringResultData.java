/*
 * Declares an empty public class with no fields or methods.
 */
package cameracontrol;

public class FocusMeteringResultData {
}
