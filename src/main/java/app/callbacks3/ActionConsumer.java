/*
 * Packs five unrelated callback bodies into one Consumer, chosen by a kind fixed at construction.
 * The types of first, second and the accepted argument all depend on that kind. Kind 0 releases a
 * surface pair. Kinds 1 and 2 detach an output surface from its owner and hand it back to the
 * renderer. Kind 3 reports a changed activity to a listener, and any other kind records a recorder
 * failure.
 */
package app.callbacks3;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import io.sentry.android.core.j1_2;

import app.camera.core.SurfaceEvent;

import app.camera.core.SurfaceRequestResult;

import futures.CompleterCallback;

import app.errors.StreamException;

import u1.a_2;

import app.lifecycle.ActivityTracker;

import app.processing.OutputSurfaceProcessor;

import app.processing.PigeonError;

import app.processing.SurfaceRenderer;

import app.processing.texture.SurfaceTextureHolder;

import app.rendering.RenderChecks;

import app.video.VideoRecorder;

public final class ActionConsumer implements a_2 {
    public final Object first;
    public final Object second;
    /**
     * Values 0 to 3 select the matching case, and any other value runs the recorder-error branch.
     */
    public final int kind;

    public ActionConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // The kind selects which pair of captured objects is handled.
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                // The result is never read, so both the surface and its texture are released
                // whatever the outcome, with the surface first.
                SurfaceRequestResult result = (SurfaceRequestResult) obj;
                ((Surface) this.first).release();
                surfaceTexture.release();
                return;
            case 1:
                OutputSurfaceProcessor processor = (OutputSurfaceProcessor) this.first;
                PigeonError pigeonError = (PigeonError) this.second;
                SurfaceEvent event = (SurfaceEvent) obj;
                pigeonError.close();
                // The key is closed before its surface is removed from the map. A missing entry
                // skips the release, so a repeated event for the same key does nothing more.
                Surface surface = (Surface) processor.outputSurfaces.remove(pigeonError);
                if (surface != null) {
                    SurfaceRenderer renderer = processor.renderer;
                    // These checks on the renderer's initialized flag and thread run before every
                    // releaseSurface call.
                    RenderChecks.checkInitialized(renderer.initialized, true);
                    RenderChecks.checkThread(renderer.thread);
                    renderer.releaseSurface(surface, true);
                    return;
                }
                return;
            case 2:
                SurfaceTextureHolder surfaceTextureHolder = (SurfaceTextureHolder) this.first;
                PigeonError pigeonError2 = (PigeonError) this.second;
                SurfaceEvent event2 = (SurfaceEvent) obj;
                pigeonError2.close();
                Surface surface2 = (Surface) surfaceTextureHolder.outputSurfaces.remove(pigeonError2);
                if (surface2 != null) {
                    SurfaceRenderer renderer2 = surfaceTextureHolder.renderer;
                    RenderChecks.checkInitialized(renderer2.initialized, true);
                    RenderChecks.checkThread(renderer2.thread);
                    renderer2.releaseSurface(surface2, true);
                    return;
                }
                return;
            case 3:
                ActivityTracker tracker = (ActivityTracker) this.first;
                Activity activity = (Activity) this.second;
                Configuration configuration = (Configuration) obj;
                // The Configuration argument is unused. Info is recomputed from the activity
                // itself, and nothing happens when no listener is set.
                j1_2 listener = tracker.listener;
                if (listener != null) {
                    listener.updateActivityState(activity, tracker.computeInfo(activity));
                    return;
                }
                return;
            default:
                VideoRecorder videoRecorder = (VideoRecorder) this.first;
                CompleterCallback completer = (CompleterCallback) this.second;
                Throwable throwable = (Throwable) obj;
                // Only the first error is kept. Once error is set, later failures neither change
                // state nor complete the handle again.
                if (videoRecorder.error == null) {
                    // A StreamException moves the recorder to state 5, and any other throwable
                    // moves it to state 6.
                    if (throwable instanceof StreamException) {
                        videoRecorder.setState(5);
                    } else {
                        videoRecorder.setState(6);
                    }
                    // The error is stored after the state change and before release, and the
                    // handle is completed last with null.
                    videoRecorder.error = throwable;
                    videoRecorder.release(true);
                    completer.complete(null);
                    return;
                }
                return;
        }
    }
}
