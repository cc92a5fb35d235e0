/*
 * Empty final class; its instances carry no state.
 */
package app.camera2.config;

public final class VideoTimebase {
}
