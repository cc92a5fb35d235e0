/*
 * Empty final class; its instances carry no state.
 */
package app.camera.core;

public final class SurfaceRequestResult {
}
