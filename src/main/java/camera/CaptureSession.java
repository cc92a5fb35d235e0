/*
 * Holds the executor service given as the capture session's scope.
 */
package camera;

import java.util.concurrent.ExecutorService;

public final class CaptureSession {
    public final ExecutorService scope;

    public CaptureSession(ExecutorService scope) {
        this.scope = scope;
    }
}
