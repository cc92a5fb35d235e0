/*
 * Checks CameraFlutterApiImpl's recorder and temp file helpers, its announcement of new objects to
 * Dart over per-type channels, and its file output validation; failures are read back from the
 * CameraX log tag.
 */
package app.bridge;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import a4.MessageReply;
import android.content.Context;
import app.messaging.BinaryCodec;
import engine.ScriptExecutor;
import java.io.File;
import java.util.*;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import results.ErrorWrapper;
import results.ResultWrapper;
import w0.e0_2;
import w0.s_2;
import w0.v_2;

@RunWith(RobolectricTestRunner.class)
public class CameraFlutterApiImplTest {
  final Context ctx = RuntimeEnvironment.getApplication();

  /**
   * 5000000 as the first argument lands in r.a.a.c, with b left at the r0 default. 2000 as the
   * second argument lands in b and the third object in a. A second argument of 0 returns null and
   * logs why.
   */
  @Test public void createRecorder() {
    e0_2 r = CameraFlutterApiImpl.createRecorder(5000000L, null, null);
    assertEquals(5000000, r.a.a.c);
    assertEquals(e0_2.r0.a.b, r.a.a.b);
    v_2 q = new v_2();
    r = CameraFlutterApiImpl.createRecorder(null, 2000L, q);
    assertEquals(2000, r.a.a.b);
    assertSame(q, r.a.a.a);
    assertNull(CameraFlutterApiImpl.createRecorder(1L, 0L, null));
    assertEquals("The requested target bitrate 0 is not supported. Target bitrate must be greater than 0.", ShadowLog.getLogsForTag("CameraX").get(0).msg);
  }

  /**
   * The file really exists, named with the prefix, generated text, then the suffix, in the cache
   * dir. An unusable cache dir returns null and logs getTempFilePath_failure.
   */
  @Test public void createTempFilePath() {
    HostContext host = new HostContext(ctx, null);
    File f = new File(CameraFlutterApiImpl.createTempFilePath(host, "img", ".jpg"));
    assertTrue(f.exists() && f.getName().matches("img.+\\.jpg") && f.getParentFile().equals(ctx.getCacheDir()));
    assertNull(CameraFlutterApiImpl.createTempFilePath(new HostContext(new android.content.ContextWrapper(ctx) {
      public File getCacheDir() { return new File("/proc/none"); }
    }, null), "img", ".jpg"));
    assertEquals("getTempFilePath_failure", ShadowLog.getLogsForTag("CameraX").get(0).msg);
  }

  /**
   * Each create call registers its object under the next identifier from 65536 and sends it once
   * on its pigeon_newInstance channel. Two rounds give six Unit replies and one message per
   * channel, so repeats send nothing. With ignoreCallsToDart set, each reply is an
   * ignore-calls-error.
   */
  @Test public void announceNewObjects() {
    ScriptExecutor engine = new ScriptExecutor();
    HostApiContext api = new HostApiContext(engine, ctx);
    BinaryCodec codec = api.getCodec();
    Map<String, List<Object>> sent = new LinkedHashMap<>();
    List<String> names = asList("CameraControl", "CameraStateStateError", "DisplayOrientedMeteringPointFactory", "FocusMeteringResult", "UseCase", "MeteringPointFactory");
    for (String n : names) {
      sent.put(n, new ArrayList<>());
      // The fake handler records the decoded message and answers with an encoded empty list, which
      // the caller reads as success.
      engine.j("dev.flutter.pigeon.camera_android_camerax." + n + ".pigeon_newInstance", (m, reply) -> {
        sent.get(n).add(codec.decodeMessage(m));
        reply.reply(codec.encodeMessage(new ArrayList<>()));
      });
    }
    List<Object> out = new ArrayList<>();
    MessageReply reply = new MessageReply((kotlin.jvm.functions.Function1<Object, Object>) out::add);
    CameraFlutterApiImpl impl = new CameraFlutterApiImpl(api);
    api.instanceRegistry.addInstance(0L, ctx); // added by Dart
    z.f_2 stateError = new z.f_2();
    stateError.a = 3;
    z.h0_2 focus = new z.h0_2();
    focus.a = true;
    z.c0_2 factory = new z.c0_2();
    Object[] objs = {new app.camera2.config.CameraControl(), stateError, factory, focus, new z.a2_2(), new z.c0_2()};
    for (int round = 0; round < 3; round++) {
      if (round == 2) {
        assertEquals(Collections.nCopies(6, new ResultWrapper(Unit.INSTANCE)), out);
        out.clear();
        api.ignoreCallsToDart = true;
      }
      impl.createCameraControl((app.camera2.config.CameraControl) objs[0], reply);
      impl.createCameraStateError(stateError, reply);
      impl.createDisplayOrientedMeteringPointFactory(factory, reply);
      impl.createFocusMeteringResult(focus, reply);
      impl.createUseCase((z.a2_2) objs[4], reply);
      impl.createMeteringPointFactory((z.c0_2) objs[5], reply);
    }
    // Identifiers follow call order, 65536 to 65541; state error code 3 travels as
    // OTHER_RECOVERABLE_ERROR's ordinal and the focus flag travels as true.
    List<Object> expected = asList(asList(65536L), asList(65537L, CameraErrorCode.OTHER_RECOVERABLE_ERROR.ordinal()), asList(65538L), asList(65539L, true), asList(65540L), asList(65541L));
    for (int i = 0; i < 6; i++) {
      assertEquals(asList(expected.get(i)), sent.get(names.get(i)));
      assertEquals(Long.valueOf(65536 + i), api.instanceRegistry.a.get(objs[i]));
      CameraChannelError e = (CameraChannelError) ((ErrorWrapper) ((ResultWrapper) out.get(i)).value).exception;
      assertEquals(asList("ignore-calls-error", "Calls to Dart are being ignored.", ""), asList(e.code, e.errorMessage, e.details));
    }
    // Six announced objects plus the context registered at 0.
    assertEquals(7, api.instanceRegistry.a.size());
  }

  /**
   * A .mp4 path in the cache dir maps to that file, and a bare upper-case VIDEO.MP4 is accepted; a
   * directory, a missing parent or a .mov extension returns null.
   */
  @Test public void createFileOutput() throws Exception {
    HostApiContext api = new HostApiContext(null, ctx);
    CameraFlutterApiImpl impl = new CameraFlutterApiImpl(api);
    e0_2 recorder = CameraFlutterApiImpl.createRecorder(null, null, null);
    File dir = ctx.getCacheDir();
    s_2 out = impl.createFileOutput(recorder, dir + "/clip.mp4");
    assertEquals(new File(dir, "clip.mp4"), out.c.a.c);
    assertNotNull(impl.createFileOutput(recorder, "VIDEO.MP4"));
    assertNull(impl.createFileOutput(recorder, dir.getPath()));
    assertNull(impl.createFileOutput(recorder, dir + "/missing/clip.mp4"));
    assertNull(impl.createFileOutput(recorder, dir + "/clip.mov"));
    // The second CameraX log line names .mp4 as the supported extension.
    assertEquals("Invalid video extension. Supported: .mp4", ShadowLog.getLogsForTag("CameraX").get(1).msg);
  }
}
