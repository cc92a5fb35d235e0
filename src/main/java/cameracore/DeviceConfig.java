/*
 * Declares a class with no members; QuirkSet's constructor takes one as its argument.
 */
package cameracore;

public class DeviceConfig {
}
