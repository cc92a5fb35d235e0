/*
 * Pairs a lock object with a mutable completer that stays null until assigned.
 */
package app.camera2.config;

import futures.CompleterCallback;

public final class CameraRepositoryHolder {
    public final Object lock = new Object();
    public CompleterCallback completer;
}
