/*
 * Drives ActionConsumer through four of the behaviours chosen by the integer given first to its
 * constructor, using Robolectric-backed Android objects. Each test builds a consumer from a case
 * number and its captured arguments, then calls accept with an event. It then checks what that
 * left behind on those arguments. Case 0 releases a surface pair, cases 1 and 2 work on a
 * processor's output surfaces, case 3 forwards layout to window listeners and case 4 records a
 * recorder failure.
 */
package app.callbacks3;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import app.camera.core.SurfaceEvent;
import app.camera.core.SurfaceRequestResult;
import app.errors.StreamException;
import app.lifecycle.ActivityTracker;
import app.processing.OutputSurfaceProcessor;
import app.processing.PigeonError;
import app.processing.SurfaceRenderer;
import app.processing.texture.SurfaceTextureHolder;
import app.video.VideoRecorder;
import app.wrapper.MultiTypeHolder;
import futures.CompleterCallback;
import io.sentry.android.core.j1_2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import windowinfo.LayoutState;
import windowlisten.WindowListener;
import windowlisten.WindowRegistry;

@RunWith(RobolectricTestRunner.class)
public class ActionConsumerTest {
    /**
     * Collects what listeners and completion callbacks receive. JUnit creates a new test object
     * for each test method, so no test sees another test's entries.
     */
    final List<Object> out = new ArrayList<>();

    @Test public void releaseSurfacePair() {
        SurfaceTexture texture = new SurfaceTexture(0);
        Surface surface = new Surface(texture);
        // Case 0 rejects a plain SurfaceEvent with ClassCastException, and the next assertion
        // shows the surface is still valid after that.
        assertThrows(ClassCastException.class, () -> new ActionConsumer(0, surface, texture).accept(new SurfaceEvent()));
        assertTrue(surface.isValid());
        // A SurfaceRequestResult is accepted and leaves the surface released.
        new ActionConsumer(0, surface, texture).accept(new SurfaceRequestResult());
        assertFalse(surface.isValid());
    }

    @Test public void detachOutputSurface() {
        SurfaceRenderer renderer = new SurfaceRenderer();
        Surface surface = new Surface(new SurfaceTexture(0));
        renderer.outputs.add(surface);
        renderer.thread = Thread.currentThread();
        OutputSurfaceProcessor processor = new SurfaceTextureHolder(renderer);
        PigeonError key = new PigeonError();
        processor.outputSurfaces.put(key, surface);
        ActionConsumer consumer = new ActionConsumer(2, processor, key);
        // initialized is still false at this point, so the consumer refuses with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> consumer.accept(new SurfaceEvent()));
        renderer.initialized.set(true);
        // The entry is put again so the map holds it before the successful run, whatever the
        // failed call did to it.
        processor.outputSurfaces.put(key, surface);
        // Case 1 runs before case 2. Together they close the key and empty both the processor's
        // map and the renderer's output list.
        new ActionConsumer(1, processor, key).accept(new SurfaceEvent());
        consumer.accept(new SurfaceEvent());
        assertTrue(key.closed && processor.outputSurfaces.isEmpty() && renderer.outputs.isEmpty());
        // A renderer thread other than the calling one makes the same call fail again, even with
        // initialized set.
        renderer.thread = new Thread();
        processor.outputSurfaces.put(key, surface);
        assertThrows(IllegalStateException.class, () -> consumer.accept(new SurfaceEvent()));
    }

    @Test public void activityLayoutUpdate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowRegistry registry = new WindowRegistry();
        registry.listeners.add(new WindowListener(activity, out::add));
        ActivityTracker tracker = new ActivityTracker();
        ActionConsumer consumer = new ActionConsumer(3, tracker, activity);
        // The tracker has no listener yet, so this change adds nothing to out.
        consumer.accept(new Configuration());
        tracker.listener = new j1_2(new MultiTypeHolder(registry, 0));
        consumer.accept(new Configuration());
        consumer.accept(new Configuration());
        // Two changes with the listener in place still leave a single LayoutState in out.
        assertEquals(1, out.size());
        assertEquals(activity.getWindowManager().getCurrentWindowMetrics().getBounds(), ((LayoutState) out.get(0)).bounds);
    }

    @Test public void firstRecorderFailure() {
        CompleterCallback handle = new CompleterCallback() {
            public void complete(Object v) { out.add(v); }
            public void fail(Throwable t) {}
        };
        VideoRecorder recorder = new VideoRecorder(), other = new VideoRecorder();
        StreamException first = new StreamException();
        // Case 4 keeps the first throwable as the recorder's error and releases the recorder.
        new ActionConsumer(4, recorder, handle).accept(first);
        // A second failure on the same recorder leaves state 5 and the first error in place.
        new ActionConsumer(4, recorder, handle).accept(new RuntimeException());
        new ActionConsumer(4, other, handle).accept(new RuntimeException());
        assertEquals(5, recorder.state);
        assertSame(first, recorder.error);
        assertTrue(recorder.released);
        // The recorder whose first failure was a plain RuntimeException ends in state 6, while the
        // one that first got a StreamException is in 5.
        assertEquals(6, other.state);
        // Only two of the three accept calls complete the handle.
        assertEquals(2, out.size());
    }
}
