/*
 * Exercises CameraWorkItem, which runs the task picked by its first constructor integer when
 * invoke is called. The covered cases forward a value to a Kotlin function, add tracks to a muxer,
 * and check stream use cases against camera characteristics. Others unregister availability
 * callbacks and pair video profiles with supported sizes. Robolectric shadows supply the camera
 * manager and characteristics, and the static quirk and resolution registries are filled and then
 * cleared inside one test.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.*;
import android.media.MediaFormat;
import android.util.Size;
import app.bridge2.CameraContext;
import app.camera2.config.StreamConfig;
import app.share.*;
import app.wrapper.*;
import com.google.android.gms.common.api.internal.o0_2;
import device.*;
import java.util.*;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import muxer.Muxer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import resolution.ResolutionRegistry;
import usecase.StreamUseCase;

@RunWith(RobolectricTestRunner.class)
public class CameraWorkItemTest {
    final List<Object> out = new ArrayList<>();

    @Test public void passesLateBoundRefAndForwardsEvent() {
        Ref.ObjectRef<Object> ref = new Ref.ObjectRef<>();
        // The ref is filled only after the item is built, yet invoke passes "x". Case 0 therefore
        // reads the element when it runs, not when it is constructed.
        CameraWorkItem item = new CameraWorkItem(0, (Function1<Object, Object>) out::add, ref);
        ref.element = "x";
        // Case 0 returns Unit even though out::add returns a boolean.
        assertSame(Unit.INSTANCE, item.invoke());
        CameraEvent event = new CameraEvent();
        new CameraWorkItem(3, (Function1<CameraEvent, Unit>) e -> { out.add(e); return Unit.INSTANCE; }, event).invoke();
        assertEquals(List.of("x", event), out);
    }

    @Test public void addsMuxerTracks() {
        o0_2 holder = new o0_2();
        Muxer muxer = new Muxer();
        holder.c = muxer;
        MediaFormat audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2);
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 640, 480);
        video.setFloat("capture-rate", 30f);
        // Indices come back in call order: 0 for the audio track, 1 for the video track.
        assertEquals(0, new CameraWorkItem(1, holder, audio).invoke());
        assertEquals(1, new CameraWorkItem(1, holder, video).invoke());
        assertEquals(1, muxer.writer.metadata.size());
        assertArrayEquals(new byte[] {0x41, (byte) 0xF0, 0, 0}, muxer.writer.metadata.get(0).value);
        // The registry holds the two tracks with ids 1 and then 0, the reverse of the returned
        // indices.
        assertEquals(Arrays.asList(1, 0), Arrays.asList(muxer.writer.trackRegistry.tracks.get(0).id, muxer.writer.trackRegistry.tracks.get(1).id));
        // A format with no mime yields null and adds no track, as the count of two further down
        // shows.
        assertNull(new CameraWorkItem(1, holder, new MediaFormat()).invoke());
        muxer.closed = true;
        // After the muxer is closed, adding a track throws IllegalStateException and the writer
        // still holds two tracks.
        assertThrows(IllegalStateException.class, () -> new CameraWorkItem(1, holder, audio).invoke());
        assertEquals(2, muxer.writer.tracks.size());
    }

    @Test public void checksStreamUseCases() {
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        CameraContext ctx = new CameraContext(new CharacteristicsReader(cc));
        List<StreamConfig> streams = new ArrayList<>(List.of(new StreamConfig(new StreamUseCase(1)), new StreamConfig(new StreamUseCase(4))));
        // No SCALER_AVAILABLE_STREAM_USE_CASES entry has been set yet, so the check fails.
        assertEquals(false, new CameraWorkItem(2, ctx, streams).invoke());
        shadowOf(cc).set(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES, new long[] {0, 1, 4});
        // Use cases 1 and 4 are both in {0, 1, 4}, so the check passes. An empty stream list
        // passes as well.
        assertEquals(true, new CameraWorkItem(2, ctx, streams).invoke());
        assertEquals(true, new CameraWorkItem(2, ctx, List.of()).invoke());
        streams.add(new StreamConfig(new StreamUseCase(3)));
        // Use case 3 is not in the set, which makes the whole list fail.
        assertEquals(false, new CameraWorkItem(2, ctx, streams).invoke());
    }

    @Test public void unregistersAvailabilityCallbacks() {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        AvailabilityCallback a = new AvailabilityCallback() { public void onCameraAvailable(String id) { out.add("a"); } };
        AvailabilityListener b = new AvailabilityListener() { public void onCameraAvailable(String id) { out.add("b"); } };
        AvailabilityListener c = new AvailabilityListener() { public void onCameraAvailable(String id) { out.add("c"); } };
        AvailabilityListener kept = new AvailabilityListener() { public void onCameraAvailable(String id) { out.add("kept"); } };
        // A direct executor makes callbacks run synchronously when addCamera fires below.
        for (CameraManager.AvailabilityCallback cb : List.of(a, b, c, kept)) manager.registerAvailabilityCallback(Runnable::run, cb);
        // Cases 4, 5 and 6 each unregister one callback, taking the manager either directly or
        // through a CameraManagerHolder.
        new CameraWorkItem(4, manager, a).invoke();
        new CameraWorkItem(5, new CameraManagerHolder(manager), b).invoke();
        new CameraWorkItem(6, manager, c).invoke();
        shadowOf(manager).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Only the callback never handed to a work item hears the new camera.
        assertEquals(List.of("kept"), out);
    }

    @Test public void pairsProfilesWithBestSupportedSize() {
        CameraInfo info = new CameraInfo(Set.of("A", "B"), Map.of(34, List.of(new Size(1280, 720), new Size(1920, 1080))));
        // The quirk entry on B names camera "0", and the resulting ids hold only A.
        QuirkRegistry.byKey.getValue().put("B", new QuirkEntry(Map.of("model", Map.of("0", Set.of("x")))));
        // Only widths up to 1280 pass for camera "0", which leaves 1280x720 as the single size
        // paired with Profile.HD.
        ResolutionRegistry.filters.put("0", (w, h) -> w <= 1280);
        CameraPairing p = (CameraPairing) new CameraWorkItem(7, null, new CameraRequest("0", info)).invoke();
        assertEquals(Set.of("A"), p.ids);
        assertEquals(Map.of(Profile.HD, new Size(1280, 720)), p.pairs);
        // Case -1 for camera "9" gives an empty pairing.
        assertTrue(((CameraPairing) new CameraWorkItem(-1, null, new CameraRequest("9", info)).invoke()).pairs.isEmpty());
        ResolutionRegistry.filters.put("0", (w, h) -> false);
        // A filter that rejects every size leaves no pairs.
        assertTrue(((CameraPairing) new CameraWorkItem(7, null, new CameraRequest("0", info)).invoke()).pairs.isEmpty());
        // These registries are static, so clearing them keeps the entries out of later tests.
        QuirkRegistry.byKey.getValue().clear();
        ResolutionRegistry.filters.clear();
    }
}
