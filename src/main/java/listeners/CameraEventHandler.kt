/*
 * Names the function type that consumes a CameraEvent and returns nothing.
 */
package listeners

typealias CameraEventHandler = (device.CameraEvent) -> Unit
