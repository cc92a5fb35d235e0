/*
 * Bundles a surface request, timebase and recorder, all fixed at construction, with mutable
 * cancelled and retryCount state that starts as false and zero.
 */
package video;

import app.camera2.config.VideoTimebase;
import core.SurfaceRequest;

public final class VideoSetupTask {
    public boolean cancelled;
    public int retryCount;
    public final SurfaceRequest surfaceRequest;
    public final VideoTimebase timebase;
    public final VideoRecorder recorder;

    public VideoSetupTask(SurfaceRequest surfaceRequest, VideoTimebase timebase, VideoRecorder recorder) {
        this.surfaceRequest = surfaceRequest;
        this.timebase = timebase;
        this.recorder = recorder;
    }
}
