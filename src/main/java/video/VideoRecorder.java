/*
 * Holds the executor it was given and one completer, created along with the recorder, which
 * encoderSetupFuture returns on every call.
 */
package video;

import futures.FutureCompleter;

import java.util.concurrent.Executor;

public final class VideoRecorder {
    public final FutureCompleter encoderSetup = new FutureCompleter();
    public final Executor executor;

    public VideoRecorder(Executor executor) {
        this.executor = executor;
    }

    public FutureCompleter encoderSetupFuture() {
        return encoderSetup;
    }
}
