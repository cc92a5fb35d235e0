/*
 * Drives CameraMessageHandler codes against a shared instance registry. Code 1 replies with the
 * camera id, code 0 unwraps a camera info and registers it under the given identifier while
 * replying null, and code 2 reads a characteristic. A failure replies with the exception's simple
 * name, its toString and a cause-plus-stack-trace string, and adds nothing to the registry.
 */
package app.bridge;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.hardware.camera2.CameraCharacteristics;
import camera.CoreCameraInfo;
import camera2.Camera2Info;
import com.google.android.gms.internal.firebase_auth_api.za;
import java.util.*;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class CameraMessageHandlerTest {
  @Test public void cameraInfoHostApi() {
    List<Object> out = new ArrayList<>();
    za reply = new za((Consumer<Object>) out::add, null, null);
    CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
    ((ShadowCameraCharacteristics) Shadow.extract(chars)).set(CameraCharacteristics.LENS_FACING, 1);
    Camera2Info info = new Camera2Info("0", chars);
    HostApiContext api = new HostApiContext(null, null);
    LocationManagerHolder holder = new LocationManagerHolder(api);
    new CameraMessageHandler(holder, 1).handleMessage(asList(info), reply);
    new CameraMessageHandler(holder, 0).handleMessage(asList(7L, new CoreCameraInfo(info)), reply);
    new CameraMessageHandler(holder, 2).handleMessage(asList(info, CameraCharacteristics.LENS_FACING), reply);
    assertEquals(asList(asList("0"), asList((Object) null), asList(1)), out);
    assertEquals(Long.valueOf(7), api.instanceRegistry.a.get(info));
    out.clear();
    // An info wrapping only a string cannot be unwrapped, and an info with null characteristics
    // fails with NullPointerException on read.
    new CameraMessageHandler(holder, 0).handleMessage(asList(8L, new CoreCameraInfo("other")), reply);
    new CameraMessageHandler(holder, 2).handleMessage(asList(new Camera2Info("1", null), CameraCharacteristics.LENS_FACING), reply);
    List<?> e = (List<?>) out.get(0);
    assertEquals("IllegalArgumentException", e.get(0));
    // The text includes the wrapper's identity hash, so only its shape is matched.
    assertTrue(((String) e.get(1)).matches("java.lang.IllegalArgumentException: Could not unwrap camera.CoreCameraInfo@\\w+ as Camera2CameraInfo!"));
    assertTrue(((String) e.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalArgumentException"));
    assertEquals("NullPointerException", ((List<?>) out.get(1)).get(0));
    assertEquals(1, api.instanceRegistry.a.size());
  }
}
