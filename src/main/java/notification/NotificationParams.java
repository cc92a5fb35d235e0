/*
 * Serves many unrelated callback roles from one class: the kind code picks the role and the value
 * field holds the state that role works on. The main groups are reading notification settings from
 * a Bundle, where short "gcm.n." keys fall back to long "gcm.notification." keys; a stack-based
 * object writer that builds nested maps and lists on an ArrayDeque; turning a throwable, its
 * causes and its suppressed exceptions into Sentry exceptions; and Layout line-geometry queries.
 * It also holds heatmap option setters with range checks and thin delegates for message channels,
 * binder calls, task continuations and result delivery. Each method casts value to the type its
 * role needs, so callers must only call methods that match how the instance was built.
 */
package notification;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.bridge.Request;
import app.bridge.ResultHolder;

import binder.BinderProxyBase;

import callbacks.ListenerKeyHolder;

import cameracontrol.CameraErrorCode;
import cameracontrol.FocusMeteringResultData;

import checks.Conditions;

import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.common.api.internal.o0_2;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.internal.firebase_auth_api.k2;
import com.google.android.gms.internal.firebase_auth_api.p5_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import common.ReplyHandle;
import common.TelemetryPayload;

import concurrent.CompleterAttacher;
import concurrent.ResultCompleter;

import da.f_2;

import dates.DateFormats;

import devicequirks.QuirkRegistry;

import di.InstanceProvider;

import engine.LocationManagerHolder;
import engine.ScriptExecutor;

import errors.Failures;

import events.ListenerEvent;

import fragments.FragmentHost;
import fragments.LaunchRecord;

import frames.StackFrameBuilder;

import functions.UnaryFunction;

import futures.FutureResultCallback;

import futureutil.ChainedFuture;

import heatmap.HeatmapOptions;
import heatmap.HeatmapProvider;

import identity.CredentialClient;
import identity.CredentialResultCallback;
import identity.CredentialService;
import identity.CredentialServiceProxy;

import identityparcel.ParcelCodec;

import inject.ValueSupplier;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.q_2;
import io.sentry.ILogger;
import io.sentry.IVersionDetector;
import io.sentry.ObjectWriter;
import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.replay.util.l_2;
import io.sentry.b3_2;
import io.sentry.hints.j_2;
import io.sentry.protocol.SentryException;
import io.sentry.protocol.t_2;
import io.sentry.r0_2;

import java.io.IOException;
import java.lang.reflect.Array;
import java.net.InetAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

import listeners.ListenerOwner;
import listeners.ListenerRegistry;

import mapsplugin.HeatmapConfigSink;

import messaging.ChannelCodec;
import messaging.IncomingHandler;
import messaging.ReplySink;

import mfa.TotpEnrollmentSecret;

import navigation.NavigationHandler;

import org.json.JSONArray;
import org.json.JSONException;

import results.PermissionResultCallback;

import support.ResultListener;
import support.Strings;

import telemetry.ServiceClient;
import telemetry.ServiceProxy;

import transform.TransformInput;
import transform.Transformer;

/**
 * Shared implementation of several callbacks and helpers; {@code kind} selects the role
 * and {@code value} holds the state that role works on.
 */
public final class NotificationParams implements FutureResultCallback, k_2, HeatmapConfigSink, q_2, IVersionDetector, l_2, ObjectWriter, m_2, Continuation, CompleterAttacher, Transformer, InstanceProvider, ResultListener, PermissionResultCallback, f_2 {
   /**
    * Fixed at construction. The no-arg constructor uses it to choose the initial value, and accept
    * uses it to choose between the telemetry call (14) and the credential call (any other kind).
    */
   public final int kind;
   /**
    * Untyped shared state. Each method casts it to its own expected type, so calling a method that
    * does not match the instance's role fails with ClassCastException.
    */
   public Object value;

   /**
    * Builds the initial value from the kind alone. Kind 19 leaves value null, which is the state
    * assignCallback requires. Kind 20 looks up a registry entry, kind 21 builds heatmap defaults,
    * and any other kind gets an empty map.
    */
   public NotificationParams(int kind) {
      this.kind = kind;
      switch (kind) {
         case 19:
            return;
         case 20:
            // Stores the ExtraCroppingQuirk entry taken from the registry's full collection, keyed
            // by its class.
            this.value = (ExtraCroppingQuirk)QuirkRegistry.all().get(ExtraCroppingQuirk.class);
            return;
         case 21:
            // Defaults are radius 20 and opacity 0.7, both inside the ranges that setRadius (10 to
            // 50) and setOpacity (0 to 1) enforce.
            HeatmapOptions options = new HeatmapOptions();
            options.radius = 20;
            options.gradient = HeatmapProvider.DEFAULT_GRADIENT;
            options.opacity = 0.7;
            this.value = options;
            return;
         default:
            // The third argument true makes this an access-ordered LinkedHashMap, so reading an
            // entry moves it to the end of the iteration order.
            this.value = new LinkedHashMap<>(0, 0.75F, true);
      }

   }

   public NotificationParams(Object src, int kind) {
      this.kind = kind;
      this.value = src;
   }

   public NotificationParams(ArrayList list) {
      this.kind = 27;
      // The list is wrapped, not copied, so later changes made through the caller's own reference
      // still show through this read-only view.
      this.value = Collections.unmodifiableList(list);
   }

   public NotificationParams(com.google.android.gms.common.api.internal.l_2 holder, com.google.android.gms.common.api.internal.j_2 listenerKey) {
      this.kind = 3;
      this.value = holder;
   }

   public NotificationParams(ScriptExecutor executor) {
      this.kind = 2;
      NavigationHandler handler = new NavigationHandler();
      // Opens a method channel named "flutter/navigation" on the executor, using the shared codec.
      MethodChannel channel = new MethodChannel(executor, "flutter/navigation", ChannelCodec.INSTANCE, null);
      this.value = channel;
      // The navigation handler is registered on the channel only after the channel is stored in
      // value.
      channel.b(handler);
   }

   public NotificationParams(Bundle bundle) {
      this.kind = 4;
      // Copies the mappings so that later changes to the caller's bundle do not affect what
      // getValue reads.
      this.value = new Bundle(bundle);
   }

   public NotificationParams(HashMap map) {
      this.kind = 13;
      ArrayDeque deque = new ArrayDeque<>();
      this.value = deque;
      // Seeds the writer stack with a root map. Keys and values written at the top level land in
      // this map, and d() never pops it because it only pops what sits above it.
      deque.addLast(map);
   }

   public static boolean isNotificationFlagSet(Bundle data) {
      // Either prefix counts, but only the exact string "1" matches; "true" does not set the flag.
      return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
   }

   public static void assignCallback(NotificationParams params, InstanceProvider callback) {
      // Only one callback may be assigned: value must still be null, otherwise
      // IllegalStateException is thrown and the existing callback stays.
      if((InstanceProvider)params.value != null) {
         throw new IllegalStateException();
      } else {
         params.value = callback;
      }
   }

   public static String stripNotificationPrefix(String str) {
      // Six is the length of "gcm.n.", so "gcm.n.title" becomes "title"; keys with the long
      // "gcm.notification." prefix come back unchanged.
      return str.startsWith("gcm.n.")?str.substring(6):str;
   }

   /**
    * Hands the completer to the chain held in value. The state check makes a second attach fail,
    * and the returned string only labels the attachment.
    */
   @Override
   public final Object attachCompleter(ResultCompleter completer) {
      ChainedFuture chain = (ChainedFuture)this.value;
      Conditions.checkState("The result can only set once!", chain.completer == null);
      chain.completer = completer;
      return "FutureChain[" + chain + "]";
   }

   @Override
   public final int B(int line) {
      return ((Layout)this.value).getLineBottom(line);
   }

   @Override
   public final j_2 C(ChannelCodec options) {
      return ((LocationManagerHolder)this.value).C(options);
   }

   @Override
   public final Object applyFunction(TransformInput input) {
      return ((UnaryFunction)this.value).invoke(input);
   }

   /**
    * The value is stored before the range check, so the options already hold an out-of-range
    * opacity when the failure is reported.
    */
   @Override
   public final void setOpacity(double opacity) {
      ((HeatmapOptions)this.value).opacity = opacity;
      if (0.0D <= opacity && opacity <= 1.0D) {
         return;
      }

      Failures.failArgument("Opacity must be in range [0, 1]");
   }

   @Override
   public final void setFilter(o0_2 gradient) {
      HeatmapOptions options = (HeatmapOptions)this.value;
      options.gradient = gradient;
   }

   /**
    * This and the other single-value writer methods (N, g, k, m, r) all go through addValue, so
    * they follow its rules about what must sit on top of the stack.
    */
   @Override
   public final ObjectWriter G(Boolean bool) {
      this.addValue(bool);
      return this;
   }

   @Override
   public final String getTag() {
      return null;
   }

   /**
    * When the layout is ellipsized to less than its full width, the left edge is reported as 0.
    * For example, width 200 with ellipsized width 150 gives 0 for every line; otherwise the line's
    * own left edge is returned.
    */
   @Override
   public final float I(int line) {
      Layout layout = (Layout)this.value;
      return layout.getEllipsizedWidth() > 0 && layout.getEllipsizedWidth() < layout.getWidth()?0.0F:layout.getLineLeft(line);
   }

   /**
    * Walks a throwable and its cause chain, recursing into suppressed exceptions. One
    * SentryException is pushed onto the front of exceptions per throwable, and the shared counter
    * numbers the entries across the whole recursion.
    */
   public final void collectExceptions(Throwable throwable, AtomicInteger counter, HashSet seen, ArrayDeque exceptions, String mechanismType) {
      int exceptionId = counter.get();
      String type = mechanismType;

      // The seen set stops the walk at the first throwable already visited, so a cycle in the
      // cause chain or a repeated suppressed exception ends the loop instead of repeating it.
      while(throwable != null && seen.add(throwable)) {
         if (type == null) {
            type = "chained";
         }

         io.sentry.protocol.k_2 mechanism;
         Thread thread;
         boolean snapshot;
         // A wrapper supplies its own mechanism, thread and snapshot flag, and the walk continues
         // with the wrapped cause in its place.
         if (throwable instanceof io.sentry.exception.a_2) {
            io.sentry.exception.a_2 wrapped = (io.sentry.exception.a_2)throwable;
            mechanism = wrapped.a;
            Throwable cause = wrapped.b;
            thread = wrapped.c;
            snapshot = wrapped.d;
            throwable = cause;
         } else {
            mechanism = new io.sentry.protocol.k_2();
            thread = Thread.currentThread();
            snapshot = false;
         }

         // The frame builder's flag is true only when the mechanism's d is exactly Boolean.FALSE;
         // a null d counts as false.
         boolean unhandled = Boolean.FALSE.equals(mechanism.d);
         ArrayList frames = ((StackFrameBuilder)this.value).buildFrames(throwable.getStackTrace(), unhandled);
         // addFirst reverses the walk order. For A caused by B, A is added first and B goes in
         // front of it, giving [B, A] with the deepest cause first.
         exceptions.addFirst(toSentryException(throwable, mechanism, thread != null?Long.valueOf(thread.getId()):null, frames, snapshot));
         // Only the first throwable of this walk gets mechanismType (or "chained" if that was
         // null); later causes get "chained". A type already set on the mechanism is never
         // overwritten.
         if (mechanism.a == null) {
            mechanism.a = type;
         }

         // Example with the counter at 0: A's mechanism gets G = 0 and F = 1, then its cause gets
         // G = 1 and F = 2, so G holds the previous number and F the new one. A counter that
         // starts below zero leaves the first G unset.
         if(counter.get() >= 0) {
            mechanism.G = exceptionId;
         }

         exceptionId = counter.incrementAndGet();
         mechanism.F = exceptionId;
         Throwable[] suppressed = throwable.getSuppressed();
         if(suppressed != null && suppressed.length > 0) {
            // Suppressed exceptions share the counter, seen set and deque with the main walk, and
            // their recursion starts with type "suppressed".
            for(Throwable suppressedThrowable : suppressed) {
               this.collectExceptions(suppressedThrowable, counter, seen, exceptions, "suppressed");
            }
         }

         throwable = throwable.getCause();
         // Clearing the type makes the next cause fall back to "chained".
         type = null;
      }

   }

   /**
    * Reads "1" or any casing of "true" as true. A missing key gives null, which
    * Boolean.parseBoolean treats as false.
    */
   public final boolean getBoolean(String str) {
      str = this.getValue(str);
      return "1".equals(str) || Boolean.parseBoolean(str);
   }

   /**
    * A missing or empty value gives null without logging; a value that does not parse is logged
    * and also gives null.
    */
   public final Integer getInteger(String key) {
      String raw = this.getValue(key);
      if(!TextUtils.isEmpty(raw)) {
         try {
            return Integer.parseInt(raw);
         } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + raw + ") into an int");
            return null;
         }
      } else {
         return null;
      }
   }

   /**
    * Pushes a key name. The next value written pops it and stores the value under it in the map
    * just below.
    */
   @Override
   public final ObjectWriter M(String name) {
      ((ArrayDeque)this.value).add(name);
      return this;
   }

   @Override
   public final ObjectWriter N(boolean bool) {
      this.addValue(bool);
      return this;
   }

   /**
    * Missing and empty values return null silently; malformed JSON is logged and returns null, so
    * callers use their defaults.
    */
   public final JSONArray getJsonArray(String key) {
      String raw = this.getValue(key);
      if(!TextUtils.isEmpty(raw)) {
         try {
            return new JSONArray(raw);
         } catch (JSONException e) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + raw + ", falling back to default");
            return null;
         }
      } else {
         return null;
      }
   }

   /**
    * Expects exactly three entries: a colour string, then two numbers. For example, ["#FF0000",
    * 100, 200] gives {-65536, 100, 200}. Any other length, or a colour Color.parseColor rejects,
    * is logged and gives null.
    */
   public final int[] getLightSettings() {
      JSONArray jsonarray = this.getJsonArray("gcm.n.light_settings");
      if(jsonarray == null) {
         return null;
      } else {
         try {
            int color;
            if(jsonarray.length() == 3) {
               color = Color.parseColor(jsonarray.optString(0));
               // An array whose colour parses to this value is rejected with
               // IllegalArgumentException; the catch below logs it and returns null.
               if(color != Color.BLACK) {
                  int[] settings = new int[3];
                  settings[0] = color;
                  // optInt gives 0 for an entry that is not numeric, so such entries do not fail
                  // the whole setting.
                  settings[1] = jsonarray.optInt(1);
                  settings[2] = jsonarray.optInt(2);
                  return settings;
               }

               throw new IllegalArgumentException("Transparent color is invalid");
            } else {
               throw new JSONException("lightSettings don\'t have all three fields");
            }
         } catch (JSONException jsonexception) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonarray + ". Skipping setting LightSettings");
         } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonarray + ". " + e.getMessage() + ". Skipping setting LightSettings");
         }

         return null;
      }
   }

   /**
    * Reads key + "_loc_args" as a JSON array and turns each entry into a string with optString. A
    * missing array gives null, which tells getLocalizedString not to format.
    */
   public final Object[] getLocalizationArgs(String str) {
      JSONArray array = this.getJsonArray(str.concat("_loc_args"));
      if(array == null) {
         return null;
      } else {
         int length = array.length();
         String[] args = new String[length];

         for(int i = 0; i < length; ++i) {
            args[i] = array.optString(i);
         }

         return args;
      }
   }

   public final String getLocalizationKey(String str) {
      return this.getValue(str.concat("_loc_key"));
   }

   public final Long getEventTime() {
      String str = this.getValue("gcm.n.event_time");
      if(!TextUtils.isEmpty(str)) {
         try {
            return Long.parseLong(str);
         } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn\'t parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + str + ") into a long");
            return null;
         }
      } else {
         return null;
      }
   }

   @Override
   public final void onKey(String key) {
   }

   /**
    * A literal value under the key wins. Otherwise key + "_loc_key" names a string resource in
    * packageName, which is formatted with the _loc_args values if any exist.
    */
   public final String getLocalizedString(Resources resources, String packageName, String key) {
      String str = this.getValue(key);
      if(!TextUtils.isEmpty(str)) {
         return str;
      } else {
         String locKey = this.getLocalizationKey(key);
         if(TextUtils.isEmpty(locKey)) {
            return null;
         } else {
            // getIdentifier returns 0 when no such resource exists, so that case logs and falls
            // back to null.
            int identifier = resources.getIdentifier(locKey, "string", packageName);
            if(identifier == 0) {
               Log.w("NotificationParams", stripNotificationPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
               return null;
            } else {
               Object[] localArgs = this.getLocalizationArgs(key);
               if(localArgs == null) {
                  return resources.getString(identifier);
               } else {
                  try {
                     // A format string needing more arguments than supplied throws
                     // MissingFormatArgumentException, which is logged and turned into null.
                     return resources.getString(identifier, localArgs);
                  } catch (MissingFormatArgumentException missingformatargumentexception) {
                     Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(localArgs) + " Default value will be used.", missingformatargumentexception);
                     return null;
                  }
               }
            }
         }
      }
   }

   /**
    * Falls back from the short to the long prefix only when the short key is absent. For example,
    * a missing "gcm.n.title" is looked up as "gcm.notification.title" if that key exists;
    * otherwise the original key is used and yields null.
    */
   public final String getValue(String key) {
      BaseBundle bundle = (Bundle)this.value;
      if(!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
         String altKey;
         if(!key.startsWith("gcm.n.")) {
            altKey = key;
         } else {
            altKey = key.replace("gcm.n.", "gcm.notification.");
         }

         if(bundle.containsKey(altKey)) {
            key = altKey;
         }
      }

      return bundle.getString(key);
   }

   /**
    * Needs at least two entries. For example, [0, 250, 250] gives {0, 250, 250}, while [500] or []
    * is logged and gives null; optLong turns non-numeric entries into 0.
    */
   public final long[] getVibrateTimings() {
      JSONArray jsonarray = this.getJsonArray("gcm.n.vibrate_timings");
      if(jsonarray == null) {
         return null;
      } else {
         try {
            if(jsonarray.length() <= 1) {
               throw new JSONException("vibrateTimings have invalid length");
            } else {
               long[] timings;
               long timing;
               timings = new long[jsonarray.length()];

               for(int i = 0; i < timings.length; ++i) {
                  timing = jsonarray.optLong(i);
                  timings[i] = timing;
               }

               return timings;
            }
         } catch (NumberFormatException | JSONException e) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonarray + ". Skipping setting vibrateTimings.");
            return null;
         }
      }
   }

   /**
    * Returns a copy holding only the "google.c.a." keys and "from". The loop iterates the
    * original's key set while removing from the copy, so the set being iterated is never changed.
    */
   public final Bundle copyFilteredBundle() {
      Bundle bundle = (Bundle)this.value;
      Bundle filtered = new Bundle(bundle);
      Set keySet = bundle.keySet();
      Iterator iterator = keySet.iterator();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         if(!key.startsWith("google.c.a.") && !key.equals("from")) {
            filtered.remove(key);
         }
      }

      return filtered;
   }

   /**
    * Starts a nested map. To place it in a parent map, push its key with M first; d() later pops
    * the map and stores it under that key.
    */
   @Override
   public final ObjectWriter a() {
      ((ArrayDeque)this.value).addLast(new HashMap());
      return this;
   }

   /**
    * Stores one value into the container below the top. A List on top gets the value appended. A
    * String on top is popped as the key, and the value is put into the Map beneath it. For
    * example, [root, "a"] plus true gives root = {a: true} and leaves [root]. Any other top,
    * including an empty stack, is reported as a state failure.
    */
   public final void addValue(Object object) {
      ArrayDeque stack = (ArrayDeque)this.value;
      Object top = stack.peekLast();
      if(top instanceof List) {
         ((List)top).add(object);
      } else if(top instanceof String) {
         String key = (String)stack.removeLast();
         Object container = stack.peekLast();
         if(container != null) {
            if(container instanceof Map) {
               ((Map)container).put(key, object);
            } else {
               Failures.failState("Stack element is not a Map.");
            }
         } else {
            Failures.failState("Stack is empty.");
         }
      } else {
         Failures.failState("Invalid stack state, expected array or string on top");
      }
   }

   /**
    * Runs one binder call selected by kind and rethrows any failure unchecked. Kind 14 completes
    * the task itself; the other path leaves completion to the callback it sends.
    */
   @Override
   public final void accept(Object client, Object completion) {
      try {
         TaskCompletionSource source = (TaskCompletionSource)completion;
         switch(this.kind) {
            case 14: {
               BinderProxyBase proxy = (ServiceProxy)((ServiceClient)client).i();
               TelemetryPayload payload = (TelemetryPayload)this.value;
               Parcel parcel = proxy.obtainData();
               ParcelCodec.writeTyped(parcel, payload);
               try {
                  // The parcel is recycled in the finally block even if the transaction throws,
                  // and setResult(null) is only reached when transact returns normally.
                  proxy.remote.transact(1, parcel, null, 1);
               } finally {
                  parcel.recycle();
               }
               source.setResult(null);
               return;
            }
            default: {
               GetCredentialRequest request = (GetCredentialRequest)this.value;
               com.google.android.gms.common.internal.a_2 gmsClient = (CredentialClient)client;
               // The callback wraps the completion source and is passed as a binder, so the
               // credential result arrives later through it rather than from this method.
               CredentialResultCallback callback = new CredentialResultCallback(1, source);
               CredentialService service = (CredentialService)gmsClient.i();
               com.google.android.gms.common.api.f_2 callSettings = new com.google.android.gms.common.api.f_2(-1, -1, 0, true);
               com.google.android.gms.common.api.e_2 callOptions = new com.google.android.gms.common.api.e_2(callSettings, false);
               callOptions.c = false;
               CredentialServiceProxy proxy = (CredentialServiceProxy)service;
               Parcel parcel = Parcel.obtain();
               // The interface token must be written first: the service checks it before reading
               // the callback, request and options, which follow in that fixed order.
               parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
               int initFlag = ParcelCodec.initFlag;
               parcel.writeStrongBinder(callback);
               ParcelCodec.writeTyped(parcel, request);
               ParcelCodec.writeTyped(parcel, callOptions);
               proxy.transact(parcel, 1);
               return;
            }
         }
      } catch (Throwable thrown) {
         // Any Throwable, checked ones included, leaves as-is through rethrow, so a
         // RemoteException surfaces to the caller unchanged.
         throw rethrow(thrown);
      }
   }

   /**
    * A CameraErrorCode is not reported as an error: the request gets a null result instead. Every
    * other throwable is delivered as an error.
    */
   @Override
   public final void handleError(Throwable throwable) {
      if(throwable instanceof CameraErrorCode) {
         ResultHolder.resume((FocusMeteringResultData)null, (Request)this.value);
      } else {
         ResultHolder.resumeWithException(throwable, (Request)this.value);
      }
   }

   /**
    * Pushes a fresh list so that each element written lands in it through addValue, then pops the
    * finished list and stores it in the enclosing container.
    */
   public final void writeCollection(ILogger logger, Collection collection) throws IOException {
      ArrayDeque stack = (ArrayDeque)this.value;
      stack.add(new ArrayList());

      for(Object object : collection) {
         writeObject(logger, object);
      }

      this.addValue(stack.removeLast());
   }

   @Override
   public final void onFlag(boolean flag) {
   }

   /**
    * Same pattern as writeCollection, but with a map: each entry pushes its key before its value
    * is written, so addValue pairs them.
    */
   public final void writeMap(ILogger logger, Map map) throws IOException {
      ArrayDeque stack = (ArrayDeque)this.value;
      stack.addLast(new HashMap());
      Iterator keys = map.keySet().iterator();

      while(true) {
         Object key;
         do {
            if(!keys.hasNext()) {
               this.addValue(stack.removeLast());
               return;
            }

            // Entries whose key is not a String are skipped entirely, values included.
            key = keys.next();
         } while(!(key instanceof String));

         stack.add((String)key);
         this.writeObject(logger, map.get(key));
      }
   }

   /**
    * Pops the finished map or list and stores it in its parent through addValue. The parent's key
    * must already sit beneath it.
    */
   @Override
   public final ObjectWriter d() {
      this.addValue(((ArrayDeque)this.value).removeLast());
      return this;
   }

   @Override
   public final int e() {
      return ((Layout)this.value).getLineCount();
   }

   /**
    * Mirrors I: when the layout is ellipsized, every line's right edge is the ellipsized width.
    * Width 200 with ellipsized width 150 gives 150.
    */
   @Override
   public final float f(int line) {
      Layout layout = (Layout)this.value;
      return layout.getEllipsizedWidth() > 0 && layout.getEllipsizedWidth() < layout.getWidth()?layout.getEllipsizedWidth():layout.getLineRight(line);
   }

   /**
    * Maps each supported type to a plain value, list or map; the order of the checks decides which
    * branch wins. Objects of the serializable type write themselves through this writer. An
    * unknown type is only logged, and nothing is added; a map key waiting for it is dropped.
    */
   public final void writeObject(ILogger logger, Object object) throws IOException {
      if(object == null) {
         this.addValue(null);
      } else {
         if(object instanceof Character) {
            this.addValue(Character.toString(((Character)object).charValue()));
         } else if(object instanceof String) {
            this.addValue(object);
         } else if(object instanceof Boolean) {
            this.addValue(object);
         } else if(object instanceof Number) {
            this.addValue(object);
         } else if(object instanceof Date) {
            Date date = (Date)object;

            try {
               // A Date is written as a formatted timestamp; a formatting error is logged and null
               // is written in its place.
               this.addValue(DateFormats.formatTimestamp(date.getTime()));
            } catch (Exception e) {
               logger.O(SentryLevel.ERROR, "Error when serializing Date", e);
               this.addValue(null);
            }
         } else if(object instanceof TimeZone) {
            TimeZone zone = (TimeZone)object;

            try {
               this.addValue(zone.getID());
            } catch (Exception e) {
               logger.O(SentryLevel.ERROR, "Error when serializing TimeZone", e);
               this.addValue(null);
            }
         } else if(object instanceof r0_2) {
            ((r0_2)object).serialize(this, logger);
         } else if(object instanceof Collection) {
            this.writeCollection(logger, (Collection)object);
         } else if(object.getClass().isArray()) {
            // Primitive arrays are boxed element by element, so they are written like object arrays.
            ArrayList elements = new ArrayList();
            for(int i = 0; i < Array.getLength(object); ++i) {
               elements.add(Array.get(object, i));
            }
            this.writeCollection(logger, elements);
         } else if(object instanceof Map) {
            this.writeMap(logger, (Map)object);
         } else if(object instanceof Locale) {
            this.addValue(object.toString());
         } else if(object instanceof AtomicIntegerArray) {
            this.writeCollection(logger, io.sentry.util.e_2.a((AtomicIntegerArray)object));
         } else if(object instanceof AtomicBoolean) {
            this.addValue(Boolean.valueOf(((AtomicBoolean)object).get()));
         } else if(object instanceof URI) {
            this.addValue(object.toString());
         } else if(object instanceof InetAddress) {
            this.addValue(object.toString());
         } else if(object instanceof UUID) {
            this.addValue(object.toString());
         } else if(object instanceof Currency) {
            this.addValue(object.toString());
         } else if(object instanceof Calendar) {
            this.writeMap(logger, io.sentry.util.e_2.b((Calendar)object));
         } else if(object.getClass().isEnum()) {
            this.addValue(object.toString());
         } else {
            logger.s(SentryLevel.WARNING, "Failed serializing unknown object.", object);
            // Nothing is written, so a key pushed for this value is dropped with it.
            ArrayDeque stack = (ArrayDeque)this.value;
            if(stack.peekLast() instanceof String) {
               stack.removeLast();
            }
         }

      }
   }

   @Override
   public final ObjectWriter g(long number) {
      this.addValue(number);
      return this;
   }

   /**
    * Delegates to the callback set by assignCallback; calling it before one is assigned throws
    * IllegalStateException.
    */
   @Override
   public final Object get() {
      ValueSupplier delegate = (InstanceProvider)this.value;
      if(delegate == null) {
         throw new IllegalStateException();
      } else {
         return delegate.get();
      }
   }

   /**
    * Converts the map's Boolean values to 0 for granted and -1 for denied. The key and value
    * arrays come from the same map, so their positions line up.
    */
   @Override
   public final void onPermissionsResult(Object result) {
      Map map = (Map)result;
      FragmentHost host = (FragmentHost)this.value;
      Set keys = map.keySet();
      String[] permissions = (String[])keys.toArray(new String[0]);
      ArrayList boolList = new ArrayList(map.values());
      int[] resultArray = new int[boolList.size()];

      for(int i = 0; i < boolList.size(); ++i) {
         resultArray[i] = ((Boolean)boolList.get(i)).booleanValue()?0:-1;
      }

      // Takes the oldest pending launch. A missing launch, or one whose fragment is no longer
      // found, only produces a warning.
      LaunchRecord record = (LaunchRecord)host.pendingLaunches.pollFirst();
      if(record == null) {
         Log.w("FragmentManager", "No permissions were requested for " + this);
      } else {
         String who = record.who;
         if(host.fragmentStore.findByWho(who) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
         }
      }

   }

   /**
    * Valid radii are 10 to 50 inclusive. As with opacity, the value is stored before the check.
    */
   @Override
   public final void setRadius(int radius) {
      ((HeatmapOptions)this.value).radius = radius;
      if(10 <= radius && radius < 51) {
         return;
      }

      Failures.failArgument("Radius not within bounds.");
   }

   @Override
   public final void j(String channel, IncomingHandler handler) {
      ((LocationManagerHolder)this.value).p(channel, handler, (j_2)null);
   }

   @Override
   public final ObjectWriter k(Number number) {
      this.addValue(number);
      return this;
   }

   /**
    * Returns the colour of the longest foreground colour span in the text, or null when the text
    * is not Spanned or has no such span.
    */
   @Override
   public final Integer l() {
      Layout layout = (Layout)this.value;
      if(layout.getText() instanceof Spanned) {
         CharSequence text = layout.getText();
         ForegroundColorSpan[] spans = ((Spanned)text).getSpans(0, layout.getText().length(), ForegroundColorSpan.class);
         int longestLength = Integer.MIN_VALUE;
         Integer color = null;

         // The colour of the longest foreground span wins.
         for(ForegroundColorSpan span : spans) {
            int spanStart = ((Spanned)layout.getText()).getSpanStart(span);
            int spanEnd = ((Spanned)layout.getText()).getSpanEnd(span);
            if(spanStart != -1 && spanEnd != -1) {
               int length = spanEnd - spanStart;
               // The strict comparison means that among spans of equal length, the first one
               // returned by getSpans wins.
               if(length > longestLength) {
                  color = span.getForegroundColor();
                  longestLength = length;
               }
            }
         }

         if(color != null) {
            // Setting the top eight bits forces the alpha to full, so the span's colour is
            // returned opaque.
            return Integer.valueOf(color.intValue() | -16777216);
         }
      }

      return null;
   }

   @Override
   public final ObjectWriter m(double number) {
      this.addValue(number);
      return this;
   }

   @Override
   public final boolean n() {
      return b3_2.d().c(((SentryAndroidOptions)this.value).getFatalLogger());
   }

   @Override
   public final ObjectWriter o() {
      return this;
   }

   /**
    * Passes the result straight to the request held in value; handleError is the failure side of
    * the same request.
    */
   @Override
   public final void onSuccess(Object result) {
      ResultHolder.resume((FocusMeteringResultData)result, (Request)this.value);
   }

   @Override
   public final void p(String channel, IncomingHandler handler, j_2 taskQueue) {
      ((LocationManagerHolder)this.value).p(channel, handler, taskQueue);
   }

   @Override
   public final int q(int line) {
      return ((Layout)this.value).getLineTop(line);
   }

   @Override
   public final ObjectWriter r(String str) {
      this.addValue(str);
      return this;
   }

   /**
    * Under the state's lock, sets b to false and reads the listener key. The release happens
    * outside the lock and only when a key was present.
    */
   @Override
   public final void cancelPendingRequest(Object event) {
      ListenerEvent listenerEvent = (ListenerEvent)event;
      p5_2 state = ((ListenerOwner)this.value).state;
      com.google.android.gms.common.api.internal.j_2 listenerKey;
      synchronized(state) {
         state.b = false;
         listenerKey = (com.google.android.gms.common.api.internal.j_2)((ListenerKeyHolder)state.c).listenerKey;
      }

      if(listenerKey != null) {
         ((ListenerRegistry)state.d).release(listenerKey, 2441);
      }

   }

   /**
    * The points are stored first; an empty list is then reported as an argument failure.
    */
   @Override
   public final void setPoints(ArrayList points) {
      HeatmapOptions options = (HeatmapOptions)this.value;
      options.points = points;
      if(!points.isEmpty()) {
         return;
      }

      Failures.failArgument("No input points.");
   }

   /**
    * A failed task is passed on as a new failed task with the same exception. A successful one
    * must carry a TOTP start response, whose secret, algorithm and session info must be non-empty
    * before the enrollment secret is built with the FirebaseAuth instance.
    */
   @Override
   public final Object then(Task task) {
      if(!task.isSuccessful()) {
         Exception exception = task.getException();
         ReplyHandle.checkNotNull(exception);
         return Tasks.forException(exception);
      } else {
         com.google.android.gms.internal.firebase_auth_api.e2_2 response = (com.google.android.gms.internal.firebase_auth_api.e2_2)task.getResult();
         if(response instanceof k2) {
            k2 totpResponse = (k2)response;
            String secret = totpResponse.b;
            ReplyHandle.checkNotEmpty(secret);
            String algorithm = totpResponse.d;
            ReplyHandle.checkNotEmpty(algorithm);
            int codeLength = totpResponse.c;
            int interval = totpResponse.e;
            long deadline = totpResponse.f;
            String sessionInfo = totpResponse.a;
            ReplyHandle.checkNotEmpty(sessionInfo);
            FirebaseAuth auth = (FirebaseAuth)this.value;
            return Tasks.forResult(new TotpEnrollmentSecret(secret, algorithm, codeLength, interval, deadline, sessionInfo, auth));
         } else {
            // Any other response type is reported as an argument failure, and null is returned.
            Failures.failArgument(Strings.join("Response should be an instance of StartTotpMfaEnrollmentResponse but was ", response.getClass().getName(), "."));
            return null;
         }
      }
   }

   @Override
   public final void u(String channel, ByteBuffer message, ReplySink reply) {
      ((LocationManagerHolder)this.value).u(channel, message, reply);
   }

   /**
    * One-way form of u: the message is sent with no reply sink.
    */
   @Override
   public final void v(String channel, ByteBuffer message) {
      ((LocationManagerHolder)this.value).u(channel, message, (ReplySink)null);
   }

   @Override
   public final void logCompressedProfile() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   /**
    * Maps each code to its label and logs codes 6, 7 and 8 at error level with the throwable, the
    * others at debug level; codes not listed log an empty string. The raw code is then stored as
    * the receiver's result code.
    */
   @Override
   public final void onInstallResult(int resultCode, Object throwable) {
      String message;
      switch(resultCode) {
         case 1:
            message = "RESULT_INSTALL_SUCCESS";
            break;
         case 2:
            message = "RESULT_ALREADY_INSTALLED";
            break;
         case 3:
            message = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 4:
            message = "RESULT_NOT_WRITABLE";
            break;
         case 5:
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 6:
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 7:
            message = "RESULT_IO_EXCEPTION";
            break;
         case 8:
            message = "RESULT_PARSE_EXCEPTION";
            break;
         case 10:
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case 11:
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            break;
         default:
            message = "";
      }

      if(resultCode != 6 && resultCode != 7 && resultCode != 8) {
         Log.d("ProfileInstaller", message);
      } else {
         Log.e("ProfileInstaller", message, (Throwable)throwable);
      }

      ProfileInstallReceiver receiver = (ProfileInstallReceiver)this.value;
      receiver.setResultCode(resultCode);
   }

   @Override
   public final ObjectWriter value(ILogger logger, Object object) throws IOException {
      this.writeObject(logger, object);
      return this;
   }

   @Override
   public final void setScale(double maxIntensity) {
      ((HeatmapOptions)this.value).maxIntensity = maxIntensity;
   }

   /**
    * Builds one SentryException from a throwable: the class name without its package, the package
    * name, the message, thread id and mechanism, plus a stacktrace only when frames is non-empty.
    */
   public static SentryException toSentryException(Throwable throwable, io.sentry.protocol.k_2 mechanism, Long threadId, List frames, boolean snapshot) {
      Package pkg = throwable.getClass().getPackage();
      String name = throwable.getClass().getName();
      SentryException exception = new SentryException();
      String message = throwable.getMessage();
      if(pkg != null) {
         // For java.lang.IllegalStateException the name becomes "IllegalStateException" and the
         // package "java.lang"; a nested class keeps its "Outer$Inner" form.
         name = name.replace(pkg.getName() + ".", "");
      }

      String packageName;
      if(pkg != null) {
         packageName = pkg.getName();
      } else {
         packageName = null;
      }

      if(frames != null && !frames.isEmpty()) {
         t_2 stacktrace = new t_2(frames);
         if(snapshot) {
            stacktrace.c = Boolean.valueOf(true);
         }

         exception.e = stacktrace;
      }

      exception.d = threadId;
      exception.a = name;
      exception.f = mechanism;
      exception.c = packageName;
      exception.b = message;
      return exception;
   }

   // Rethrows checked exceptions from binder calls without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Type erasure makes this cast unchecked at run time, so the original throwable is thrown
      // as-is. The RuntimeException return type exists only so that callers can write "throw
      // rethrow(x)".
      throw (T)thrown;
   }
}
