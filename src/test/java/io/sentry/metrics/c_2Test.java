/*
 * Robolectric tests that each build a target object, wrap it with an integer kind in a c_2 and run
 * it synchronously, then assert the side effects the test expects for that kind. Most go through
 * the run helper, which uses the three-argument constructor with a null third argument; a few use
 * the two-argument form with the target first. Callbacks from executor threads, the main looper or
 * listeners record into the shared out list. Assertions read that list by position, so the order
 * of runs within a test matters.
 */
package io.sentry.metrics;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.HandlerThread;
import com.google.android.gms.internal.firebase_auth_api.*;
import android.os.Looper;
import audio.AudioSourceController;
import core.*;
import com.google.firebase.messaging.FirebaseMessaging;
import emoji.FontMetadataLoader;
import fonts.FontInfo;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import pipeline.*;
import registry.*;
import tasks.*;
import video.*;

@RunWith(RobolectricTestRunner.class)
public class c_2Test {
  /**
   * Executor and looper callbacks add to this from other threads, hence the copy-on-write list;
   * JUnit builds a fresh instance per test method, so positions start at 0 in each test.
   */
  final List<Object> out = new CopyOnWriteArrayList<>();

  /**
   * Runs on the calling thread, so every effect not handed to another thread is visible as soon as
   * it returns.
   */
  static void run(int kind, Object target) { new c_2(kind, target, null).run(); }

  /**
   * Shuts down, then waits up to five seconds for queued work, failing if the executor has not
   * terminated by then.
   */
  static void await(ExecutorService e) throws Exception { e.shutdown(); assertTrue(e.awaitTermination(5, TimeUnit.SECONDS)); }

  @Test public void stopExecutorsAndThreads() throws Exception {
    ExecutorService a = Executors.newSingleThreadExecutor(), b = Executors.newSingleThreadExecutor();
    // Only an interrupt can end this task early, and then it records interrupted.
    a.execute(() -> { try { Thread.sleep(60000); } catch (InterruptedException e) { out.add("interrupted"); } });
    // Kind 17 with a list of executors: both must be terminated on return and the sleeping task
    // interrupted.
    run(17, new ArrayList<>(asList(a, b)));
    assertTrue(a.isTerminated() && b.isTerminated());
    assertEquals(asList("interrupted"), out);
    HandlerThread t = new HandlerThread("t");
    t.start();
    // Kind 18 with a started HandlerThread: the thread must have ended on return.
    run(18, t);
    assertFalse(t.isAlive());
    ExecutorService c = Executors.newSingleThreadExecutor();
    // Busy-waits about 300 ms without checking interrupts, so c cannot terminate at once.
    c.execute(() -> { for (long end = System.nanoTime() + 300_000_000L; System.nanoTime() < end; ) { } });
    // With the interrupt flag already set, kind 19 is expected to throw InterruptedException yet
    // still leave c shut down.
    Thread.currentThread().interrupt();
    assertThrows(InterruptedException.class, () -> new c_2(c, 19).run());
    assertTrue(c.isShutdown());
  }

  @Test public void notifyHandlersAndQueues() throws Exception {
    io.sentry.transport.RateLimiter limiter = new io.sentry.transport.RateLimiter();
    // The same listener is registered twice; kind 1 is expected to call each registration once,
    // passing the limiter itself.
    limiter.d.add(out::add);
    limiter.d.add(out::add);
    run(1, limiter);
    assertEquals(asList(limiter, limiter), out);
    // The message is delivered only after the main looper is idled; its what value, 1, lands at
    // index 2, after the two limiter entries.
    new c_2(new handlers.LoopHandler(Looper.getMainLooper(), m -> out.add(m.what)), 2).run();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, out.get(2));
    queue.PendingActionQueue q = new queue.PendingActionQueue();
    // Action B sets q.failure, and running is expected to stop after it, so C stays queued; each
    // lambda captures its own s from the loop.
    for (String s : new String[] {"A", "B", "C"}) q.pendingActions.add(new PendingAction(() -> { out.add(s); if (s.equals("B")) q.failure = s; }));
    run(4, q);
    // Indexes 3 and 4 follow the three earlier entries.
    assertEquals(asList("A", "B"), out.subList(3, 5));
    assertEquals(1, q.pendingActions.size());
    FirebaseMessaging fm = new FirebaseMessaging();
    messaging.MessagingAutoInit init = new messaging.MessagingAutoInit(fm, false);
    // With auto-init disabled the first run requests no sync; after enabling, the second run
    // requests one, and syncRequests == 1 shows the first made none.
    run(5, new AbstractMap.SimpleEntry<>(new app.callbacks2.PigeonError(init), null));
    init.enabled = true;
    run(5, new AbstractMap.SimpleEntry<>(new app.callbacks2.PigeonError(init), null));
    assertEquals(1, fm.syncRequests);
  }

  @Test public void emojiFontLoad() throws Exception {
    FontMetadataLoader.Callback cb = new FontMetadataLoader.Callback() {
      public void onLoaded(io.sentry.android.core.j1_2 repo) { out.add(repo); }
      public void onFailed(Throwable e) { out.add(e.getMessage()); }
    };
    // A loader with a null callback is expected never to call its fetcher, since fetched never
    // reaches out.
    run(6, new FontMetadataLoader(null, null, () -> { out.add("fetched"); return null; }, null));
    FontMetadataLoader loader = new FontMetadataLoader(null, null, () -> new FontInfo(1, null), cb);
    // Status 1 is expected to fail through onFailed with the code in the message, then clear the
    // loader's callback.
    run(6, loader);
    assertEquals(asList("fetchFonts result is not OK. (1)"), out);
    assertNull(loader.callback);
    // Root offset 8, a vtable with no fields at 4, the table at 8.
    java.io.File meta = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "emoji.bin");
    java.nio.file.Files.write(meta.toPath(), new byte[] {8, 0, 0, 0, 4, 0, 4, 0, 4, 0, 0, 0});
    // Status 0 with a readable file URI succeeds; the repository arrives at index 1, after the
    // failure message.
    run(6, new FontMetadataLoader(RuntimeEnvironment.getApplication(), new io.sentry.hints.j_2(0), () -> new FontInfo(0, android.net.Uri.fromFile(meta)), cb));
    assertEquals(0, ((char[]) ((io.sentry.android.core.j1_2) out.get(1)).tertiary).length);
  }

  @Test public void releaseAndStopPipeline() throws Exception {
    futures.FutureCompleter f = new futures.FutureCompleter();
    // Kind 7 fails the completer's future, with the snapshot message as the cause.
    run(7, f);
    assertEquals("Failed to snapshot: OpenGLRenderer not ready.", assertThrows(ExecutionException.class, f.future::get).getCause().getMessage());
    PipelineResource r1 = new PipelineResource(), r2 = new PipelineResource();
    // Kinds 9 and 11 each close their stage's resource.
    run(9, new PipelineStage(r1));
    run(11, new processing.ProcessingStage(r2));
    assertTrue(r1.closed && r2.closed);
    maps.IndexedMap streams = new maps.IndexedMap();
    StreamTask s1 = new StreamTask(), s2 = new StreamTask();
    streams.put(1, s1);
    // Kind 10 stops the stream tasks in the holder's map and must tolerate a null value.
    run(10, new ValueHolder(streams));
    run(10, new ValueHolder(null));
    i_2 holder = new i_2();
    holder.d = new maps.IndexedMap();
    ((maps.IndexedMap) holder.d).put(2, s2);
    // Kind 12 takes the map set on holder.d and stops s2.
    run(12, holder);
    assertTrue(s1.stopped && s2.stopped);
    callbacks.Completion done = new callbacks.Completion();
    // Kind 13 completes the future, kind 14 shuts down the session's executor and kind 28 releases
    // the stage.
    run(13, done);
    assertTrue(done.future.isDone());
    ExecutorService scope = Executors.newSingleThreadExecutor();
    run(14, new camera.CameraSession(scope));
    assertTrue(scope.isShutdown());
    ImageReaderStage stage = new ImageReaderStage();
    run(28, stage);
    assertTrue(stage.released);
  }

  @Test public void serialExecutorRunsOneAtATime() throws Exception {
    ExecutorService ex = Executors.newSingleThreadExecutor();
    serial.SerialExecutor se = new serial.SerialExecutor(ex);
    // While running is true, kind 20 must leave both tasks queued.
    se.running.set(true);
    se.tasks.add(() -> { out.add(1); throw new IllegalStateException(); });
    se.tasks.add(() -> out.add(2));
    run(20, se);
    assertEquals(2, se.tasks.size());
    se.running.set(false);
    // Once running is false, the first task's exception surfaces on the caller, yet task 2 still
    // runs on ex and running ends false.
    assertThrows(IllegalStateException.class, () -> run(20, se));
    await(ex);
    assertEquals(asList(1, 2), out);
    assertFalse(se.running.get());
  }

  @Test public void evictRegistryEntries() {
    r9 owner = new r9();
    EntryRegistry reg = new EntryRegistry();
    RegistryKey k1 = new RegistryKey(), k2 = new RegistryKey();
    RegistryEntry e1 = new RegistryEntry(), e2 = new RegistryEntry();
    reg.entries.put(k1, e1);
    reg.entries.put(k2, e2);
    owner.f = reg;
    // F holds k1 plus a key absent from the registry, which must be ignored.
    owner.F = new HashSet<>(asList(k1, new RegistryKey()));
    // With e still null, kind 21 must do nothing.
    run(21, owner);
    assertFalse(owner.closed || e1.evicted);
    owner.e = new ActiveCamera();
    // Once e is set, the owner closes and only k1's entry is evicted.
    run(21, owner);
    assertTrue(owner.closed && e1.evicted && !e2.evicted);
    owner.F = null;
    // With F null, every entry is evicted and the registry is emptied.
    run(21, owner);
    assertTrue(e2.evicted && reg.entries.isEmpty());
  }

  @Test public void videoRetryRefreshRelease() {
    // Runnable::run makes the recorder execute on the calling thread, so its effects are
    // immediate.
    VideoRecorder recorder = new VideoRecorder(Runnable::run);
    VideoSetupTask task = new VideoSetupTask(new SurfaceRequest(), null, recorder);
    task.cancelled = true;
    // A cancelled task must not schedule a retry.
    run(22, new callbacks.TaskHolder(task));
    task.cancelled = false;
    run(22, new callbacks.TaskHolder(task));
    assertEquals(0, task.retryCount);
    // Only clearing encoderSetup is expected to trigger the retry: the count goes to 1 and one
    // Recorder log appears.
    recorder.encoderSetup.set(null);
    assertEquals(1, task.retryCount);
    assertEquals(1, ShadowLog.getLogsForTag("Recorder").size());
    VideoOutput output = new VideoOutput();
    // Kind 23 refreshes the output once; kind 24 completes the session's release future.
    run(23, output);
    assertEquals(1, output.refreshCount);
    w0.VideoEncoderSession session = new w0.VideoEncoderSession();
    run(24, session);
    assertTrue(session.releasedCompleter.future.isDone());
  }

  @Test public void handOffs() throws Exception {
    ValueHolder holder = new ValueHolder(new exec.TaskRunner(Runnable::run));
    // Kind 16, given a runner on the calling thread, is expected to clear the holder's value.
    run(16, holder);
    assertNull(holder.value);
    ExecutorService scope = Executors.newSingleThreadExecutor();
    // Kind 25 must run the work on scope's thread rather than the caller's; await makes the result
    // observable.
    run(25, new work.ScopedWorker(scope, () -> out.add(Thread.currentThread())));
    await(scope);
    assertNotSame(Thread.currentThread(), out.get(0));
    loader.EngineLoader engine = new loader.EngineLoader();
    engine.jni = new io.flutter.embedding.engine.FlutterJNI() {
      public void prefetchDefaultFontManager() { out.add("prefetch"); }
    };
    // Kind 26 is expected to call prefetchDefaultFontManager on the engine's JNI; the entry sits
    // at index 1, after the thread entry.
    run(26, new startup.StartupTask(engine));
    assertEquals("prefetch", out.get(1));
  }

  @Test public void deliverPendingImageOnce() {
    ImageCaptureState state = new ImageCaptureState(out::add);
    ImageProxy image = new ImageProxy();
    state.pendingRequest = "req";
    state.pendingImage = image;
    run(27, state);
    // Running twice must deliver the image only once and clear the pending request.
    run(27, state);
    assertEquals(asList(image), out);
    assertNull(state.pendingRequest);
  }

  @Test public void audioSourceStop() {
    AudioSourceController audio = new AudioSourceController();
    audio.state = AudioSourceController.State.STARTED;
    audio.reading = true;
    // From STARTED, kind 29 returns to CONFIGURED and stops reading; from RELEASED it only logs
    // that stop is a no-op.
    run(29, audio);
    assertEquals(AudioSourceController.State.CONFIGURED, audio.state);
    assertFalse(audio.reading);
    audio.state = AudioSourceController.State.RELEASED;
    run(29, audio);
    assertEquals("AudioSource is released. Calling stop() is a no-op.", ShadowLog.getLogsForTag("AudioSource").get(0).msg);
  }
}
