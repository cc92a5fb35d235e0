/*
 * Holds the executor service given as the session's scope.
 */
package camera;

import java.util.concurrent.ExecutorService;

public final class CameraSession {
    public final ExecutorService scope;

    public CameraSession(ExecutorService scope) {
        this.scope = scope;
    }
}
