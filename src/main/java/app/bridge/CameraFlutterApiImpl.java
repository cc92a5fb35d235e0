/*
 * Builds recorder and file-output objects from optional settings and announces newly created
 * camera objects to Dart over Pigeon message channels. Each announcer follows one path: if the
 * shared host context has ignoreCallsToDart set it replies with an ignore-calls-error; if the object
 * registry already holds the object it returns silently; otherwise it registers the object for a
 * long id and sends that id, plus any extra fields, on a pigeon_newInstance channel built from the
 * context's messenger and codec. The static helpers and createFileOutput signal failure by
 * reporting through CoroutineErrorReporter and returning null.
 */
package app.bridge;

import a4.MessageReply;

import a4.ObjectRegistry;

import app.camera2.config.CameraControl;

import f7.CoroutineErrorReporter;

import h2.ReplyCallback;

import h6.StringFormat;

import i6.vc;

import io.sentry.m3_2;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

import w0.a_2;
import w0.d_2;
import w0.e0_2;
import w0.o_2;
import w0.p_2;
import w0.s_2;
import w0.v_2;
import w0.x_2;
import w0.y0_2;

import results.ErrorWrapper;
import results.ResultWrapper;

import xa.k_2;

import z.a2_2;
import z.c0_2;
import z.f_2;
import z.h0_2;

public final class CameraFlutterApiImpl {

  /**
   * Shared context supplying the ignore flag, the instance registry and the channel arguments; every announcer
   * reads it fresh on each call.
   */
  public final HostApiContext hostContext;

  public CameraFlutterApiImpl(HostApiContext hostContext) {
    this.hostContext = hostContext;
  }

  /**
   * Starts from the defaults in e0_2.r0 and overrides only the non-null arguments, so passing all
   * nulls yields a recorder with the default settings. videoBitrate lands in the third y0_2 field
   * and minBitrate in the second.
   */
  public static e0_2 createRecorder(
      Long videoBitrate, Long minBitrate, v_2 qualitySelector) {
    x_2 cpuExecutor = e0_2.s0;
    x_2 ioExecutor = e0_2.u0;
    x_2 uiExecutor = e0_2.v0;
    p_2 defaults = e0_2.r0;
    // requireNonNull makes a default with missing settings fail here rather than inside a later
    // y0_2 construction.
    y0_2 recordingSettings = Objects.requireNonNull(defaults.a);
    a_2 bitrateSpec = Objects.requireNonNull(defaults.b);
    int interval = defaults.c;

    // Each change rebuilds the settings and carries the other fields over.
    if (videoBitrate != null) {
      recordingSettings =
          new y0_2(
              Objects.requireNonNull(recordingSettings.a),
              recordingSettings.b,
              videoBitrate.intValue(),
              Objects.requireNonNull(recordingSettings.d));
    }

    if (minBitrate != null) {
      int bitrate = minBitrate.intValue();
      // A non-positive value, such as 0, aborts before any recorder is built, even if videoBitrate
      // was already applied.
      if (bitrate <= 0) {
        CoroutineErrorReporter.k(
            StringFormat.l("The requested target bitrate ", bitrate,
                " is not supported. Target bitrate must be greater than 0."));
        return null;
      }

      recordingSettings =
          new y0_2(
              Objects.requireNonNull(recordingSettings.a),
              bitrate,
              recordingSettings.c,
              Objects.requireNonNull(recordingSettings.d));
    }

    if (qualitySelector != null) {
      // Even when it is about to be replaced, the old quality value must be non-null, so a default
      // without one still fails.
      Objects.requireNonNull(recordingSettings.a);
      recordingSettings =
          new y0_2(
              qualitySelector,
              recordingSettings.b,
              recordingSettings.c,
              Objects.requireNonNull(recordingSettings.d));
    }

    // cpuExecutor fills both of the first two executor slots; bitrateSpec and interval come
    // through unchanged from the defaults.
    return new e0_2(
        new p_2(recordingSettings, bitrateSpec, interval),
        cpuExecutor,
        cpuExecutor,
        ioExecutor,
        uiExecutor);
  }

  /**
   * Creates an empty file with a unique name in the app cache directory and returns its path; on
   * IOException it reports the failure and returns null instead.
   */
  public static String createTempFilePath(
      HostContext hostContext,
      String prefix,
      String suffix) {
    try {
      File tempFile = File.createTempFile(prefix, suffix, hostContext.binding.host.context.getCacheDir());
      return tempFile.toString();
    } catch (IOException e) {
      String message = "SystemServicesHostApiImpl.getTempFilePath encountered an exception: " + e;
      CoroutineErrorReporter.h("getTempFilePath_failure", new Throwable(message, e));
    }
    return null;
  }

  /**
   * An already-registered object is neither re-registered nor re-sent, so repeated calls for the
   * same instance produce at most one pigeon_newInstance message.
   */
  public void createCameraControl(CameraControl cameraControl, MessageReply callback) {
    final Object context = callback.b;
    Objects.requireNonNull(cameraControl);

    ObjectRegistry objectRegistry = hostContext.instanceRegistry;
    if (hostContext.ignoreCallsToDart) {
      CameraChannelError error = new CameraChannelError("ignore-calls-error", "Calls to Dart are being ignored.", "");
      ReplyErrorHelper.reply("CameraControl", context, new ResultWrapper(new ErrorWrapper(error)));
      return;
    }
    if (objectRegistry.d(cameraControl)) {
      return;
    }

    // The registry assigns the id the Dart side uses for this object; registration happens before
    // sending, so the id exists whatever the channel later replies.
    long id = objectRegistry.b(cameraControl);

    final d8.z_2 channel =
        new d8.z_2(
            hostContext.messenger,
            "dev.flutter.pigeon.camera_android_camerax.CameraControl.pigeon_newInstance",
            hostContext.getCodec(),
            null);
    channel.m(
        vc.b(id),
        new ReplyCallback(callback, 12));

  }

  public void createCameraStateError(f_2 error, MessageReply callback) {
    final Object context = callback.b;
    Objects.requireNonNull(error);

    ObjectRegistry objectRegistry = hostContext.instanceRegistry;
    if (hostContext.ignoreCallsToDart) {
      CameraChannelError pigeonError = new CameraChannelError("ignore-calls-error", "Calls to Dart are being ignored.", "");
      ReplyErrorHelper.reply("CameraStateStateError", context, new ResultWrapper(new ErrorWrapper(pigeonError)));
      return;
    }
    if (objectRegistry.d(error)) {
      return;
    }

    long id = objectRegistry.b(error);

    CameraErrorCode code;
    // Maps the numeric error type to the Dart enum; anything outside 1 to 7, such as 0 or 8,
    // becomes UNKNOWN rather than failing.
    switch (error.a) {
      case 1:
        code = CameraErrorCode.MAX_CAMERAS_IN_USE;
        break;
      case 2:
        code = CameraErrorCode.CAMERA_IN_USE;
        break;
      case 3:
        code = CameraErrorCode.OTHER_RECOVERABLE_ERROR;
        break;
      case 4:
        code = CameraErrorCode.STREAM_CONFIG;
        break;
      case 5:
        code = CameraErrorCode.CAMERA_DISABLED;
        break;
      case 6:
        code = CameraErrorCode.CAMERA_FATAL_ERROR;
        break;
      case 7:
        code = CameraErrorCode.DO_NOT_DISTURB_MODE_ENABLED;
        break;
      default:
        code = CameraErrorCode.UNKNOWN;
        break;
    }

    d8.z_2 channel =
        new d8.z_2(
            hostContext.messenger,
            "dev.flutter.pigeon.camera_android_camerax.CameraStateStateError.pigeon_newInstance",
            hostContext.getCodec(),
            null);
    // Unlike the id-only announcers, this message carries the id and the mapped code together.
    channel.m(
        k_2.c(id, code),
        new ReplyCallback(callback, 21));
  }

  public void createDisplayOrientedMeteringPointFactory(c0_2 meteringPointFactory, MessageReply reply) {
    final Object context = reply.b;
    Objects.requireNonNull(meteringPointFactory);

    ObjectRegistry objectRegistry = hostContext.instanceRegistry;
    if (hostContext.ignoreCallsToDart) {
      CameraChannelError pigeonError = new CameraChannelError("ignore-calls-error", "Calls to Dart are being ignored.", "");
      ReplyErrorHelper.reply("DisplayOrientedMeteringPointFactory", context, new ResultWrapper(new ErrorWrapper(pigeonError)));
      return;
    }
    // Same registry guard as the other announcers: a second call with this factory sends nothing.
    if (objectRegistry.d(meteringPointFactory)) {
      return;
    }

    long id = objectRegistry.b(meteringPointFactory);

    final d8.z_2 channel =
        new d8.z_2(
            hostContext.messenger,
            "dev.flutter.pigeon.camera_android_camerax.DisplayOrientedMeteringPointFactory.pigeon_newInstance",
            hostContext.getCodec(),
            null);
    channel.m(
        vc.b(id),
        new ReplyCallback(reply, 26));
  }

  public void createFocusMeteringResult(h0_2 result, MessageReply reply) {
    final Object context = reply.b;
    Objects.requireNonNull(result);

    ObjectRegistry objectRegistry = hostContext.instanceRegistry;
    if (hostContext.ignoreCallsToDart) {
      CameraChannelError pigeonError = new CameraChannelError("ignore-calls-error", "Calls to Dart are being ignored.", "");
      ReplyErrorHelper.reply("FocusMeteringResult", context, new ResultWrapper(new ErrorWrapper(pigeonError)));
      return;
    }
    if (objectRegistry.d(result)) {
      return;
    }

    long id = objectRegistry.b(result);
    boolean isFocusSuccessful = result.a;

    d8.z_2 channel =
        new d8.z_2(
            hostContext.messenger,
            "dev.flutter.pigeon.camera_android_camerax.FocusMeteringResult.pigeon_newInstance",
            hostContext.getCodec(),
            null);
    // The focus outcome travels with the id, so the Dart side gets it in the same creation
    // message.
    Object args = k_2.c(
        id,
        isFocusSuccessful
    );
    channel.m(args,
        new ReplyCallback(reply, 2));
  }

  public void createUseCase(a2_2 useCase, MessageReply callback) {
    final Object context = callback.b;
    Objects.requireNonNull(useCase);

    ObjectRegistry objectRegistry = hostContext.instanceRegistry;
    if (hostContext.ignoreCallsToDart) {
      CameraChannelError pigeonError = new CameraChannelError("ignore-calls-error", "Calls to Dart are being ignored.", "");
      ReplyErrorHelper.reply("UseCase", context, new ResultWrapper(new ErrorWrapper(pigeonError)));
      return;
    }
    if (objectRegistry.d(useCase)) {
      return;
    }

    long id = objectRegistry.b(useCase);

    d8.z_2 channel =
        new d8.z_2(
            hostContext.messenger,
            "dev.flutter.pigeon.camera_android_camerax.UseCase.pigeon_newInstance",
            hostContext.getCodec(),
            null);
    channel.m(
        vc.b(id),
        new ReplyCallback(callback, 23));
  }

  public void createMeteringPointFactory(c0_2 meteringPointFactory, MessageReply reply) {
    final Object context = reply.b;
    Objects.requireNonNull(meteringPointFactory);

    ObjectRegistry objectRegistry = hostContext.instanceRegistry;
    if (hostContext.ignoreCallsToDart) {
      CameraChannelError pigeonError = new CameraChannelError("ignore-calls-error", "Calls to Dart are being ignored.", "");
      ReplyErrorHelper.reply("MeteringPointFactory", context, new ResultWrapper(new ErrorWrapper(pigeonError)));
      return;
    }
    if (objectRegistry.d(meteringPointFactory)) {
      return;
    }

    long id = objectRegistry.b(meteringPointFactory);

    d8.z_2 channel =
        new d8.z_2(
            hostContext.messenger,
            "dev.flutter.pigeon.camera_android_camerax.MeteringPointFactory.pigeon_newInstance",
            hostContext.getCodec(),
            null);
    channel.m(
        vc.b(id),
        new ReplyCallback(reply, 8));
  }

  /**
   * Validates the path in order, directory, then parent existence, then extension, and returns
   * null at the first failure; only a path passing all three gets a recorder-bound output.
   */
  public s_2 createFileOutput(e0_2 recorder, String path) {
    File file = new File(path);

    if (file.isDirectory()) {
      CoroutineErrorReporter.k("The output path is a directory: " + path);
      return null;
    }

    File parentDir = file.getParentFile();
    // A bare name like clip.mp4 has no parent, so getParentFile is null and this check is skipped.
    if (parentDir != null && !parentDir.exists()) {
      m3_2.g(parentDir.getAbsolutePath(), "The parent directory does not exist: ");
      return null;
    }

    // Lowercasing with Locale.ROOT makes the check case-insensitive, so VIDEO.MP4 passes
    // regardless of the device locale.
    String name = path.toLowerCase(Locale.ROOT);
    if (!name.endsWith(".mp4")) {
      CoroutineErrorReporter.k("Invalid video extension. Supported: .mp4");
      return null;
    }

    File fileInternal;
    try {
      fileInternal = new File(path);
    } catch (NullPointerException | SecurityException e) {
      CoroutineErrorReporter.k(e.getMessage());
      return null;
    }
    d_2 options;
    Long fileSizeLimit = 0L;
    Long durationLimit = 0L;
    String str = "";
    if (!(str.isEmpty())) {
      CoroutineErrorReporter.f("Missing required properties:".concat(str));
      return null;
    }
    // Both numeric options are 0; only the file differs between calls.
    options = new d_2(fileSizeLimit, durationLimit, fileInternal);

    // The output is tied to hostContext.context, the given recorder and the wrapped options.
    return new s_2(hostContext.context, recorder,
        new o_2(options));
  }
}
