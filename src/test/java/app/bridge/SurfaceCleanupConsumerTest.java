/*
 * Checks that SurfaceCleanupConsumer releases each surface it is given and reports preview result
 * codes 2 and 5 to the host's error sink with fixed messages. For a texture entry whose e starts
 * at 2, it marks the entry released only on the second cleanup, leaving e at 0.
 */
package app.bridge;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;
import com.google.android.gms.internal.firebase_auth_api.za;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SurfaceCleanupConsumerTest {
  @Test public void previewSurfaceReleaseReportsOddCodes() {
    List<Object> errors = new ArrayList<>();
    HostContext host = new HostContext(RuntimeEnvironment.getApplication(), errors::add);
    for (int code : new int[] {0, 1, 2, 3, 4, 5}) {
      Surface s = new Surface(new SurfaceTexture(0));
      // Every code from 0 to 5 releases the surface.
      new SurfaceCleanupConsumer(new za(null, null, null), s, host).accept(new z.k_2(code, s));
      assertFalse(s.isValid());
    }
    // Idling the main looper lets posted error reports run; codes 0, 1, 3 and 4 report nothing.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(asList("2: Provided surface could not be used by the camera.",
        "5: Attempt to provide a surface resulted with unrecognizable code."), errors);
  }

  @Test public void textureSurfaceRelease() {
    q0.d_2 entry = new q0.d_2();
    entry.e = 2;
    for (int i = 0; i < 2; i++) {
      SurfaceTexture t = new SurfaceTexture(0);
      Surface s = new Surface(t);
      new SurfaceCleanupConsumer(entry, t, s).accept(new z.k_2(0, null));
      assertFalse(s.isValid());
      assertEquals(i == 1, entry.released);
    }
    assertEquals(0, entry.e);
  }
}
