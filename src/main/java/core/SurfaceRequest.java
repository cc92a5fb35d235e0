/*
 * Empty final class with no state or methods of its own.
 */
package core;

public final class SurfaceRequest {
}
