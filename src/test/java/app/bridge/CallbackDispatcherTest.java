/*
 * Exercises CallbackDispatcher, whose integer code chooses what it does with the target it wraps,
 * across auth task results, channel replies, scope updates, replay screens, breadcrumb queues,
 * span finishing, shake feedback, screenshot limits and marker clicks. Results collect in out and
 * log lines collect in logs. The options getters read cacheDir and checker on every call, so a
 * test can change those fields between dispatcher calls.
 */
package app.bridge;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.widget.Button;
import authplugin.*;
import authresults.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import controllers.MarkerController;
import engine.ScriptExecutor;
import io.sentry.*;
import io.sentry.android.core.*;
import io.sentry.android.replay.capture.r_2;
import io.sentry.cache.PersistingScopeObserver;
import io.sentry.cache.tape.d_2;
import io.sentry.protocol.SentryId;
import java.io.*;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import results.ErrorWrapper;
import results.ResultWrapper;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
  final List<Object> out = new ArrayList<>();
  final List<String> logs = new ArrayList<>();
  io.sentry.util.thread.IThreadChecker checker;
  String cacheDir;
  final SentryOptions opts = new SentryOptions() {
    // Each entry is the level and message joined by a space; the throwable is dropped.
    public ILogger getLogger() { return (l, m, t) -> logs.add(l + " " + m); }
    public String getCacheDirPath() { return cacheDir; }
    public io.sentry.util.thread.IThreadChecker getThreadChecker() { return checker; }
    public long getMaxAttachmentSize() { return 20000; }
  };

  /**
   * Fails with ClassCastException unless the newest entry in out is a ResultWrapper.
   */
  Object last() { return ((ResultWrapper) out.get(out.size() - 1)).value; }

  Throwable err() { return ((ErrorWrapper) last()).exception; }

  /**
   * Codes 22, 23 and 24 get a PigeonCallback target and every other code gets an
   * AuthResultCallback; both append to out.
   */
  void complete(int type, Object result, Exception e) {
    TaskCompletionSource<Object> s = new TaskCompletionSource<>();
    if (e == null) s.setResult(result); else s.setException(e);
    s.getTask().addOnCompleteListener(new CallbackDispatcher(type == 22 || type == 23 || type == 24 ? (PigeonCallback) out::add : (AuthResultCallback) out::add, type));
  }

  /**
   * Code 23 maps operation 0 to PASSWORD_RESET and 4 to EMAIL_SIGN_IN and drops previousEmail.
   * Code 22 turns null methods into an empty list, 24 turns null into an empty string, 28 turns
   * any value into Unit, and 25 turns a source into its two strings.
   */
  @Test public void authTaskResults() {
    complete(23, new ActionCodeResponse(0, new EmailChangeInfo("a@b.c", "old")), null);
    ActionCodeCheckResult r = (ActionCodeCheckResult) last();
    assertEquals(ActionCodeOperation.PASSWORD_RESET, r.operation);
    assertEquals("a@b.c", r.data.email);
    assertNull(r.data.previousEmail);
    complete(23, new ActionCodeResponse(4, null), null);
    r = (ActionCodeCheckResult) last();
    assertEquals(ActionCodeOperation.EMAIL_SIGN_IN, r.operation);
    assertNull(r.data.email);
    complete(22, new SignInMethodsResult(null), null);
    assertEquals(Collections.emptyList(), last());
    complete(24, null, null);
    assertEquals("", last());
    complete(28, "ignored", null);
    assertEquals(Unit.INSTANCE, last());
    complete(25, new AuthResultSource("u", "c"), null);
    assertEquals(asList("u", "c"), last());
  }

  /**
   * Code 26 turns the known unlinked-provider message into NO_SUCH_PROVIDER; for boom the code is
   * the exception's simple class name and the message is kept.
   */
  @Test public void authTaskFailures() {
    complete(26, null, new IllegalStateException("x: User was not linked to an account with the given provider."));
    assertEquals("NO_SUCH_PROVIDER", ((authplugin.PigeonError) err()).code);
    complete(26, null, new IllegalStateException("boom"));
    assertEquals("IllegalStateException", ((authplugin.PigeonError) err()).code);
    assertEquals("boom", err().getMessage());
  }

  /**
   * With no handler installed, the send fails with channel-error naming the channel. After the
   * echo handler is installed, a one-element list yields Unit and a list led by bad yields an
   * error coded bad.
   */
  @Test public void zoomStateReplyThroughMessenger() {
    ScriptExecutor engine = new ScriptExecutor();
    String name = "dev.flutter.pigeon.camera_android_camerax.ZoomState.pigeon_newInstance";
    d8.z_2 channel = new d8.z_2(engine, name, CameraCodec.INSTANCE, null);
    CallbackDispatcher reply = new CallbackDispatcher((pigeon.ResultCallback) out::add, 0);
    channel.m(asList(1L), reply);
    CameraChannelError e = (CameraChannelError) err();
    assertEquals("channel-error", e.code);
    assertEquals("Unable to establish connection on channel: '" + name + "'.", e.errorMessage);
    engine.j(name, (msg, sink) -> sink.reply(msg));
    channel.m(asList(2L), reply);
    assertEquals(Unit.INSTANCE, last());
    channel.m(new ArrayList<>(asList("bad", "msg", null)), reply);
    assertEquals("bad", ((CameraChannelError) err()).code);
  }

  /**
   * A dispatcher that wraps another dispatcher hands the payload on unchanged.
   */
  @Test public void resolveThroughNestedDispatcher() {
    Payload v = new Payload("v");
    new CallbackDispatcher(new CallbackDispatcher((PigeonCallback) out::add, 0), 0).resolve(v);
    assertSame(v, last());
  }

  @Test public void scopeReadsAndForwards() {
    Session s = new Session();
    s.a = new Date(1000);
    Scope scope = new Scope() { public Session getSession() { return s; } };
    e1_2 start = new e1_2();
    // Code 7 copies the session date, 1000 ms; rerunning after the date changes to 5000 still
    // leaves 1000, so the first copy wins.
    new CallbackDispatcher(start, 7).run(scope);
    assertEquals(1000, start.a.get());
    s.a = new Date(5000);
    new CallbackDispatcher(start, 7).run(scope);
    assertEquals(1000, start.a.get());
    r3_2 tx = new r3_2();
    scope.setTransaction(tx);
    ITransaction[] slot = new ITransaction[1];
    // Code 12 writes the scope's current transaction into the one-slot array.
    new CallbackDispatcher(slot, 12).run(scope);
    assertSame(tx, slot[0]);
    scope.getBreadcrumbs().add("b1");
    Ref.ObjectRef<Object> crumbs = new Ref.ObjectRef<>();
    // Code 13 takes a snapshot: b2, added afterwards, is missing from it.
    new CallbackDispatcher(crumbs, 13).run(scope);
    scope.getBreadcrumbs().add("b2");
    assertEquals(asList("b1"), crumbs.element);
    Ref.BooleanRef empty = new Ref.BooleanRef();
    new CallbackDispatcher(empty, 17).run(scope);
    assertTrue(empty.element);
    // Code 4, given the current transaction, clears it from the scope.
    new CallbackDispatcher(tx, 4).run(scope);
    assertNull(scope.getTransaction());
    PropagationContext pc = new PropagationContext();
    new CallbackDispatcher(pc, 99).run(scope);
    assertSame(pc, scope.getPropagationContext());
    // With the scope as target, accept leaves an instance in the scope that differs from the one
    // passed.
    new CallbackDispatcher(scope, 0).accept(pc);
    assertNotSame(pc, scope.getPropagationContext());
  }

  /**
   * With the checker true, code 14 sets the scope's replay id and records MainActivity, the part
   * after the last dot. A later false check records nothing new, and the run with a null list ends
   * in exactly one ERROR line.
   */
  @Test public void replayScreenSync() throws Exception {
    String[] screen = {"com.example.MainActivity"};
    Scope scope = new Scope() { public String getScreen() { return screen[0]; } };
    r_2 strategy = new r_2();
    strategy.id = new SentryId();
    List<String> screens = new CopyOnWriteArrayList<>();
    strategy.m.d = screens;
    strategy.m.b.set("Home");
    strategy.m.c.a = opts;
    ExecutorService bg = Executors.newSingleThreadExecutor();
    strategy.m.c.e = bg;
    checker = () -> true;
    new CallbackDispatcher(strategy, 14).run(scope);
    // Awaiting termination makes any work queued on bg finish before the asserts.
    bg.shutdown();
    assertTrue(bg.awaitTermination(5, TimeUnit.SECONDS));
    assertEquals(strategy.id, scope.getReplayId());
    assertEquals(asList("MainActivity"), screens);
    checker = () -> false;
    new CallbackDispatcher(strategy, 14).run(scope);
    assertEquals(1, screens.size());
    screen[0] = "Settings";
    strategy.m.d = null;
    new CallbackDispatcher(strategy, 14).run(scope);
    assertEquals(asList("ERROR Failed to execute task CaptureStrategy.runInBackground"), logs);
  }

  /**
   * Code 16 yields a queue tied to .scope-cache/breadcrumbs.json under cacheDir, with 100 stored
   * beside the file.
   */
  @Test public void breadcrumbsQueueFile() throws Exception {
    File dir = Files.createTempDirectory("cache").toFile();
    cacheDir = dir.getPath();
    CallbackDispatcher lazy = new CallbackDispatcher(new PersistingScopeObserver(opts), 16);
    File file = new File(dir, ".scope-cache/breadcrumbs.json");
    d_2 queue = (d_2) lazy.d();
    assertEquals(asList(file, 100), asList(queue.a.a, queue.a.c));
    try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) { raf.writeInt(1); raf.writeInt(100); }
    // After the file is overwritten with two ints, the call still yields the queue type and the
    // file then measures 4 bytes.
    assertTrue(lazy.d() instanceof d_2);
    assertEquals(4, file.length());
    file.delete();
    new File(file, "x").mkdirs();
    // A directory in the file's place, or a null cacheDir, gives a different type and logs the
    // reason.
    assertTrue(lazy.d() instanceof io.sentry.cache.tape.b_2);
    assertTrue(logs.contains("ERROR Failed to create breadcrumbs queue"));
    cacheDir = null;
    assertTrue(lazy.d() instanceof io.sentry.cache.tape.b_2);
    assertTrue(logs.contains("INFO Cache dir is not set, cannot store in scope cache"));
  }

  /**
   * Code 18 with a null target returns true from d.
   */
  @Test public void frameMetricsLoadable() { assertEquals(true, new CallbackDispatcher(18, null, opts.getLogger()).d()); }

  /**
   * The tracer finishes, with status ok, only once f.a is true, and each call hands the span to q.
   */
  @Test public void spanFinished() {
    r3_2 tracer = new r3_2();
    List<t3_2> collected = new ArrayList<>();
    tracer.q = collected::add;
    tracer.f = new q3_2();
    tracer.r = new TransactionOptions();
    t3_2 span = new t3_2();
    new CallbackDispatcher(tracer, 0).c(span);
    assertFalse(tracer.finished);
    tracer.f.a = true;
    tracer.f.b = "ok";
    new CallbackDispatcher(tracer, 0).c(span);
    assertTrue(tracer.finished);
    assertEquals("ok", tracer.finishStatus);
    assertEquals(asList(span, span), collected);
    // With r.h set and r.g true, an entry in c whose f is false holds idleFinishScheduled back;
    // setting that f to true lets the flag rise.
    tracer.r.h = new Object();
    tracer.r.g = true;
    tracer.c.add(new t3_2());
    new CallbackDispatcher(tracer, 0).c(span);
    assertFalse(tracer.idleFinishScheduled);
    tracer.c.get(0).f = true;
    new CallbackDispatcher(tracer, 0).c(span);
    assertTrue(tracer.idleFinishScheduled);
  }

  /**
   * While the static k0_2.e.d is true, a shake leaves the form unset; once it is null, shaking
   * shows the form.
   */
  @Test public void shakeOpensFeedbackForm() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FeedbackShakeIntegration shake = new FeedbackShakeIntegration();
    shake.e = new WeakReference<>(activity);
    shake.c = opts;
    shake.d = true;
    k0_2.e.d = true;
    new CallbackDispatcher(shake, 0).onShake();
    assertNull(shake.form);
    k0_2.e.d = null;
    new CallbackDispatcher(shake, 0).onShake();
    assertTrue(shake.form.showing);
  }

  /**
   * Serves one _size row equal to the URI's last path segment, so the URI picks the size; a
   * non-numeric segment makes Long.valueOf throw.
   */
  public static class Sizes extends ContentProvider {
    public boolean onCreate() { return true; }
    public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
      return new MatrixCursor(new String[] {"_size"}) {{ addRow(new Object[] {Long.valueOf(u.getLastPathSegment())}); }};
    }
    public String getType(Uri u) { return null; }
    public Uri insert(Uri u, ContentValues v) { return null; }
    public int delete(Uri u, String s, String[] a) { return 0; }
    public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }

  /**
   * A null URI logs nothing, and 25000 bytes exceeds the 20000 cap and is dropped with a warning.
   * Exactly 20000 is kept and relabels the button, and an unreadable size is kept with a warning.
   */
  @Test public void screenshotSizeLimit() {
    Robolectric.setupContentProvider(Sizes.class, "sizes");
    f2_2 form = new f2_2(RuntimeEnvironment.getApplication(), opts.getFeedbackOptions());
    Button button = new Button(form.context);
    CallbackDispatcher picked = new CallbackDispatcher(new e_2(form, opts, button), 0);
    picked.h(null);
    picked.h(Uri.parse("content://sizes/25000"));
    assertNull(form.G);
    assertEquals(asList("WARNING Selected screenshot is larger than the maxAttachmentSize of 20000 bytes, dropping it."), logs);
    Uri ok = Uri.parse("content://sizes/20000");
    picked.h(ok);
    assertSame(ok, form.G);
    assertEquals("Screenshot added", button.getText().toString());
    Uri bad = Uri.parse("content://sizes/notanumber");
    picked.h(bad);
    assertSame(bad, form.G);
    assertTrue(logs.get(1).startsWith("WARNING Unable to determine the size"));
  }

  /**
   * Every click returns false. With no listener nothing is reported, a listener gets the model
   * mapped to the marker, and an unmapped marker reports null.
   */
  @Test public void markerClick() {
    MarkerController c = new MarkerController();
    markers.MapMarker m = new markers.MapMarker();
    models.MarkerModel model = new models.MarkerModel();
    c.markerRegistry.modelsByMarker.put(m, model);
    CallbackDispatcher d = new CallbackDispatcher(c, 0);
    assertFalse(d.onMarkerClick(m));
    c.modelClickListener = out::add;
    assertFalse(d.onMarkerClick(m));
    assertFalse(d.onMarkerClick(new markers.MapMarker()));
    assertEquals(asList(model, null), out);
  }
}
