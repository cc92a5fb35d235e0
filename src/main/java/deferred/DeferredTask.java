/*
 * Runnable that bundles a VideoSetupTask, a SurfaceRequest, a timebase and a kind. Running it only
 * increments task.retryCount; the surface request, timebase and kind are stored but not read by
 * run.
 */
package deferred;

import app.camera2.config.VideoTimebase;
import core.SurfaceRequest;
import video.VideoSetupTask;

// Retries the video setup: counts the attempt on the task.
public final class DeferredTask implements Runnable {
    public final VideoSetupTask task;
    public final SurfaceRequest surfaceRequest;
    public final VideoTimebase timebase;
    public final int kind;

    public DeferredTask(VideoSetupTask task, SurfaceRequest surfaceRequest, VideoTimebase timebase, int kind) {
        this.task = task;
        this.surfaceRequest = surfaceRequest;
        this.timebase = timebase;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.retryCount++;
    }
}
