/*
 * A single Runnable that carries a kind number and a target object; run() switches on the kind,
 * casts the target to the type that case expects, and performs one small action. The actions
 * include stopping executors and threads, draining queues, loading emoji font metadata, and
 * releasing camera, video and audio resources. Cases 21 and 27 hand off to private helpers that
 * work on the same target. Any Throwable, checked or not, leaves run() unchanged, and a kind
 * paired with the wrong target type fails with a ClassCastException.
 */
package io.sentry.metrics;

import android.content.Context;
import android.graphics.Typeface;
import android.os.HandlerThread;
import android.os.Trace;

import app.bridge2.CoroutineTask;
import app.callbacks2.PigeonError;
import app.camera2.config.VideoTimebase;

import audio.AudioSourceController;

import callbacks.Completion;
import callbacks.TaskHolder;

import camera.CameraSession;
import camera.CaptureSession;

import com.google.android.gms.internal.firebase_auth_api.r9;
import com.google.firebase.messaging.FirebaseMessaging;

import compat.CameraLogGate;
import compat.FileMapper;
import compat.MetadataReader;
import compat.TypefaceImpl;

import core.ActiveCamera;
import core.ImageCaptureState;
import core.ImageProxy;
import core.ImageReaderStage;
import core.ReplyHandle;
import core.SurfaceRequest;

import deferred.DeferredTask;

import emoji.FontMetadataLoader;

import exec.TaskRunner;

import fonts.FontInfo;

import futures.FutureCompleter;

import handlers.LoopHandler;

import io.sentry.android.core.j1_2;
import io.sentry.hints.j_2;
import io.sentry.transport.IRateLimitObserver;
import io.sentry.transport.RateLimiter;

import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import loader.EngineLoader;

import location.LocationManagerHolder;

import maps.IndexedMap;

import messaging.MessagingAutoInit;

import pipeline.PipelineResource;
import pipeline.PipelineStage;
import pipeline.StreamTask;

import processing.ProcessingStage;

import queue.PendingActionQueue;

import registry.EntryRegistry;
import registry.RegistryEntry;
import registry.RegistryKey;

import runners.CaptureSequenceRunner;

import serial.SerialExecutor;

import shared.TraceLabels;

import startup.StartupTask;

import tasks.PendingAction;
import tasks.ValueHolder;

import tracing.TraceSupport;

import typeface.TypefaceHelper;

import w0.VideoEncoderSession;
import video.VideoOutput;
import video.VideoRecorder;
import video.VideoSetupTask;

import work.ScopedWorker;

public final class c_2 implements Runnable {
  // Selects which task run() performs.
  public final int kind;
  /**
   * Its required type depends on kind, and it is never null-checked before the cast.
   */
  public final Object target;

  public c_2(int kind, Object target, Object extra) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * The arguments come in the reverse order from the other constructor; case 20 uses this form to
   * reschedule itself.
   */
  public c_2(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    // The whole switch is wrapped so that checked exceptions such as InterruptedException from
    // join and awaitTermination reach the caller through sneakyThrow.
    try {
      switch (kind) {
        case 0: {
          io.sentry.logger.c_2 processor = (io.sentry.logger.c_2) target;
          processor.e.a(processor.b.getShutdownTimeoutMillis());
          return;
        }
        case 1: {
          RateLimiter rateLimiter = (RateLimiter) target;
          // A CopyOnWriteArrayList iterator walks a snapshot, so observers added or removed during
          // notification do not cause a ConcurrentModificationException; each observer receives
          // the limiter itself.
          Iterator<IRateLimitObserver> it =
              ((CopyOnWriteArrayList<IRateLimitObserver>) rateLimiter.d).iterator();
          while (it.hasNext()) {
            IRateLimitObserver observer = it.next();
            observer.onRateLimitChanged(rateLimiter);
          }
          return;
        }
        case 2: {
          ((LoopHandler) target).sendEmptyMessage(1);
          return;
        }
        case 3: {
          ((LoopHandler) target).sendEmptyMessage(1);
          return;
        }
        case 4: {
          // Each action runs before it is removed, so an action that throws stays at the head of
          // the list.
          PendingActionQueue actionQueue = (PendingActionQueue) target;
          ArrayList pendingActions = actionQueue.pendingActions;
          while (!pendingActions.isEmpty()) {
            // Failure is checked before every action. For example, with [A, B, C], where B sets
            // the failure: A runs and is removed, B runs and is removed, and C is left queued.
            if (actionQueue.failure != null) {
              return;
            }
            Runnable action = ((PendingAction) pendingActions.get(0)).action;
            action.run();
            pendingActions.remove(0);
          }
          return;
        }
        case 5: {
          // The target is a Map.Entry whose key carries the auto-init holder; the messaging call
          // is made only while auto-init is enabled.
          MessagingAutoInit autoInit = ((PigeonError) ((Map.Entry) target).getKey()).autoInit;
          if (autoInit.isEnabled()) {
            ((FirebaseMessaging) autoInit.messaging).l();
          }
          return;
        }
        case 6: {
          FontMetadataLoader fontLoader = (FontMetadataLoader) target;
          Object lock = fontLoader.lock;
          // A null callback means there is no one to notify, so the font fetch is skipped
          // entirely.
          synchronized (lock) {
            if (fontLoader.callback == null) {
              return;
            }
          }
          try {
            FontInfo fontInfo = fontLoader.fetchFonts();
            int resultCode = fontInfo.resultCode;
            if (resultCode == 2) {
              Object lock2 = fontLoader.lock;
              synchronized (lock2) {
              }
            }
            // Any non-zero code, including 2, is turned into an exception that the catch below
            // routes to onFailed.
            if (resultCode != 0) {
              throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            j1_2 repo;
            try {
              int traceLevel = TraceSupport.level;
              Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
              j_2 config = fontLoader.config;
              Context context = fontLoader.context;
              // getClass() here only forces a NullPointerException when config is null.
              config.getClass();
              FontInfo[] fontInfos = {fontInfo};
              TypefaceImpl typefaceImpl = TypefaceHelper.impl;
              // The trace sections are nested and each one is closed in a finally block, so begin
              // and end calls stay balanced even when typeface or metadata creation throws.
              Trace.beginSection(TraceLabels.sectionName("TypefaceCompat.createFromFontInfo"));
              Typeface buildTypeface;
              try {
                buildTypeface = TypefaceHelper.impl.createFromFontInfo(context, fontInfos);
              } finally {
                Trace.endSection();
              }
              MappedByteBuffer buffer = FileMapper.map(fontLoader.context, fontInfo.uri);
              // Both the mapped font file and the typeface must be present; either one missing
              // fails the whole load.
              if (buffer == null || buildTypeface == null) {
                throw new RuntimeException("Unable to open file.");
              }
              try {
                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                repo = new j1_2(MetadataReader.read(buffer));
              } finally {
                Trace.endSection();
              }
            } finally {
              Trace.endSection();
            }
            // The callback is checked again under the lock, because the earlier check happened
            // before the slow font work.
            synchronized (fontLoader.lock) {
              if (fontLoader.callback != null) {
                fontLoader.callback.onLoaded(repo);
              }
            }
            fontLoader.cleanUp();
            return;
          } catch (Throwable error) {
            synchronized (fontLoader.lock) {
              if (fontLoader.callback != null) {
                fontLoader.callback.onFailed(error);
              }
            }
            fontLoader.cleanUp();
            return;
          }
        }
        case 7: {
          FutureCompleter completer = (FutureCompleter) target;
          completer.setException(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
          return;
        }
        case 8: {
          ((PipelineResource) target).close();
          return;
        }
        case 9: {
          PipelineStage stage = (PipelineStage) target;
          // The released flag is set before update() so that update() sees it.
          stage.released = true;
          stage.update();
          return;
        }
        case 10: {
          // The map may be null, in which case nothing is stopped; otherwise every stream task in
          // it is stopped.
          AbstractMap streams = (IndexedMap) ((ValueHolder) target).value;
          if (streams != null) {
            for (StreamTask streamTask : (Collection<StreamTask>) streams.values()) {
              streamTask.stop();
            }
          }
          return;
        }
        case 11: {
          ProcessingStage stage = (ProcessingStage) target;
          stage.released = true;
          stage.update();
          return;
        }
        case 12: {
          // This is the same as case 10, but the stream map is read from a different holder
          // object.
          AbstractMap streams =
              (IndexedMap) ((com.google.android.gms.internal.firebase_auth_api.i_2) target).d;
          if (streams != null) {
            for (StreamTask streamTask2 : (Collection<StreamTask>) streams.values()) {
              streamTask2.stop();
            }
          }
          return;
        }
        case 13: {
          ((Completion) target).complete(null);
          return;
        }
        case 14: {
          CameraSession session = (CameraSession) target;
          CaptureSequenceRunner.cancel(session.scope);
          return;
        }
        case 15: {
          CaptureSequenceRunner.cancel(((CaptureSession) target).scope);
          return;
        }
        case 16: {
          ValueHolder holder = (ValueHolder) target;
          ((TaskRunner) holder.value).post(new LocationManagerHolder(holder, 0));
          return;
        }
        case 17: {
          // All executors are told to stop first, so they wind down in parallel, and then each one
          // is waited on for up to 1 second; with 3 executors the worst-case wait is about 3
          // seconds. The awaitTermination result is ignored.
          ArrayList executors = (ArrayList) target;
          Iterator it2 = executors.iterator();
          while (it2.hasNext()) {
            ((ExecutorService) it2.next()).shutdownNow();
          }
          Iterator it3 = executors.iterator();
          while (it3.hasNext()) {
            ((ExecutorService) it3.next()).awaitTermination(1L, TimeUnit.SECONDS);
          }
          return;
        }
        case 18: {
          // The thread is asked to quit, then joined for at most 1000 ms; the join can throw
          // InterruptedException, which sneakyThrow passes on.
          HandlerThread thread = (HandlerThread) target;
          thread.quit();
          thread.join(1000L);
          return;
        }
        case 19: {
          ExecutorService executorService = (ExecutorService) target;
          executorService.shutdownNow();
          executorService.awaitTermination(1L, TimeUnit.SECONDS);
          return;
        }
        case 20: {
          SerialExecutor serialExecutor = (SerialExecutor) target;
          Executor executor = serialExecutor.executor;
          ConcurrentLinkedQueue concurrentLinkedQueue = serialExecutor.tasks;
          AtomicBoolean atomicBoolean = serialExecutor.running;
          // Only the run that wins this flag executes a task, which keeps tasks one at a time and
          // in queue order. A run that loses returns at once, and the winner's finally reschedules
          // if work remains.
          if (atomicBoolean.compareAndSet(false, true)) {
            try {
              // At most one task runs per invocation. For example, with [A, B] queued: A runs, the
              // flag clears, B is still waiting, so a new kind-20 runnable is posted, runs B,
              // finds the queue empty, and stops.
              Runnable runnable = (Runnable) concurrentLinkedQueue.poll();
              if (runnable != null) {
                runnable.run();
              }
              return;
            } finally {
              // This is done in finally so that a task that throws still releases the flag and
              // lets the remaining tasks be scheduled.
              atomicBoolean.set(false);
              if (!concurrentLinkedQueue.isEmpty()) {
                executor.execute(new c_2(serialExecutor, 20));
              }
            }
          }
          return;
        }
        case 21: {
          evictEntries();
          return;
        }
        case 22: {
          TaskHolder holder = (TaskHolder) target;
          VideoSetupTask setupTask = (VideoSetupTask) holder.task;
          // A cancelled setup is dropped silently; otherwise a DeferredTask is attached to the
          // encoder setup future and runs on the recorder's executor once that future completes.
          if (!setupTask.cancelled) {
            CameraLogGate.debug("Recorder", "Retry setupVideo #" + setupTask.retryCount);
            SurfaceRequest surfaceRequest = setupTask.surfaceRequest;
            VideoTimebase timebase = setupTask.timebase;
            VideoRecorder recorder = setupTask.recorder;
            recorder
                .encoderSetupFuture()
                .addListener(
                    new DeferredTask(setupTask, surfaceRequest, timebase, 20), recorder.executor);
          }
          return;
        }
        case 23: {
          ((VideoOutput) target).refresh();
          return;
        }
        case 24: {
          ((VideoEncoderSession) target).releasedCompleter.set(null);
          return;
        }
        case 25: {
          ScopedWorker worker = (ScopedWorker) target;
          // The worker is wrapped in a CoroutineTask with the constant 15 and launched through
          // CaptureSequenceRunner.
          CaptureSequenceRunner.launch(new CoroutineTask(worker, null, 15));
          return;
        }
        case 26: {
          ((EngineLoader) ((StartupTask) target).loader).jni.prefetchDefaultFontManager();
          return;
        }
        case 27: {
          clearPending();
          return;
        }
        case 28: {
          ImageReaderStage stage = (ImageReaderStage) target;
          stage.release();
          return;
        }
        // The default case covers kind 29 and any other unlisted value. It acts only when the
        // state ordinal is 1, setting the state and stopping reads; ordinal 2 only logs a warning,
        // and anything else does nothing.
        default: {
          AudioSourceController audioSource = (AudioSourceController) target;
          int state = ReplyHandle.ordinal(audioSource.state);
          if (state != 1) {
            if (state == 2) {
              CameraLogGate.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
              return;
            }
            return;
          } else {
            audioSource.setState(1);
            audioSource.stopReading();
            return;
          }
        }
      }
    } catch (Throwable thrown) {
      // sneakyThrow always throws, so this outer throw is never reached; it only ends the catch
      // block.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Under the capture lock, this drops the pending request and hands over any pending image; the
   * field is cleared before delivery, so an image is delivered at most once, and deliver runs
   * while the lock is still held.
   */
  private final void clearPending() {
    ImageCaptureState captureState = (ImageCaptureState) target;
    synchronized (captureState.lock) {
      captureState.pendingRequest = null;
      ImageProxy imageProxy = captureState.pendingImage;
      if (imageProxy != null) {
        captureState.pendingImage = null;
        captureState.deliver(imageProxy);
      }
    }
  }

  /**
   * Does nothing when the target's camera field is null. Otherwise it evicts, under the registry
   * lock, either the keys in the given set or, when that set is null, every key in the registry;
   * keys no longer present are skipped.
   */
  private final void evictEntries() {
    r9 owner = (r9) target;
    ActiveCamera camera = (ActiveCamera) owner.e;
    if (camera != null) {
      owner.j();
      EntryRegistry registry = (EntryRegistry) owner.f;
      // getClass() here only forces a NullPointerException when the registry is null.
      registry.getClass();
      Set keys = (HashSet) owner.F;
      synchronized (registry.lock) {
        for (Iterator iterator = (keys == null ? registry.entries.keySet() : keys).iterator();
            iterator.hasNext(); ) {
          RegistryKey key = (RegistryKey) iterator.next();
          if (registry.entries.containsKey(key)) {
            registry.evict((RegistryEntry) registry.entries.get(key));
          }
        }
      }
      return;
    }
  }

  // Lets checked exceptions from the tasks pass through run() unchanged.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original Throwable is rethrown as it is,
    // without wrapping.
    throw (T) thrown;
  }
}
