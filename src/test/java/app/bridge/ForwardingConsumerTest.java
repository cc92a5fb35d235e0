/*
 * Shows ForwardingConsumer choosing by code. Code 0 forwards a recording event to a session's
 * listener, 1 pushes rotation to each output, 2 and 3 store layout info, 4 stores a URI on a
 * recorder, and 5 closes an encoder session's surface.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ForwardingConsumerTest {
  final List<Object> out = new ArrayList<>();

  @Test public void recordingEventReachesSession() {
    w0.x0_2 event = new w0.x0_2();
    new ForwardingConsumer(new RecordingSession(new HostContext.Binding(RuntimeEnvironment.getApplication()), out::add), 0).accept(event);
    assertTrue(out.isEmpty());
    // Nothing arrives before the main looper runs, so delivery is posted.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Collections.singletonList(event), out);
  }

  @Test public void rotationPushedToEveryOutput() {
    Map<r0.b_2, p0.o_2> outputs = new LinkedHashMap<>();
    r0.b_2 plain = new r0.b_2(), mirrored = new r0.b_2();
    mirrored.g = true;
    mirrored.f = 0;
    p0.o_2 a = new p0.o_2(), b = new p0.o_2();
    outputs.put(plain, a);
    outputs.put(mirrored, b);
    z.l_2 info = new z.l_2();
    info.b = 90;
    new ForwardingConsumer(outputs, 1).accept(info);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(90, a.rotation);
    // The output with g true and f 0 gets 270, which is 360 minus 90; the plain output keeps 90.
    assertEquals(270, b.rotation);
  }

  @Test public void layoutUriAndEncoderSurface() {
    p3.WindowLayoutInfo info = new p3.WindowLayoutInfo();
    wb.u_2 fold = new wb.u_2();
    s9.m_2 listener = new s9.m_2();
    new ForwardingConsumer(fold, 2).accept(info);
    new ForwardingConsumer(listener, 3).accept(info);
    // Codes 2 and 3 store the same info instance in each target's a.
    assertSame(info, fold.a);
    assertSame(info, listener.a);
    w0.e0_2 recorder = CameraFlutterApiImpl.createRecorder(null, null, null);
    Uri uri = Uri.parse("file:///x.mp4");
    new ForwardingConsumer(recorder, 4).accept(uri);
    assertSame(uri, recorder.K);
    w0.VideoEncoderSession session = new w0.VideoEncoderSession();
    session.e = "surface";
    session.d = "input";
    session.k = out::add;
    new ForwardingConsumer(session, 5).accept(new z.k_2(0, "S"));
    // Code 5 clears e, marks the session closed, passes d's value to k and logs the surface name
    // S.
    assertNull(session.e);
    assertTrue(session.closed);
    assertEquals(Collections.singletonList("input"), out);
    assertEquals("Surface can be closed: S", ShadowLog.getLogsForTag("VideoEncoderSession").get(0).msg);
  }
}
