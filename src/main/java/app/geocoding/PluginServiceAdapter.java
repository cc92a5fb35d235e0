/*
 * One object implements many unrelated callback interfaces, and each method has a minimal
 * behavior. Messages go to ReplyHandle, and module resolution prefers a local version over a
 * remote one. Vision pipeline calls report success and return the bytes of ProcessorHolder's
 * instance. Client report methods pass envelopes through and record nothing, and task
 * continuations unwrap notification data from a Bundle. The methods read no instance state, so
 * they can be called in any order.
 */
package app.geocoding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

import app.callbacks.Callback;
import app.components.Component;
import app.components.Dependency;
import app.dispatch.DispatchListener;
import messaging.ReplySink;
import messaging.IncomingHandler;
import app.messaging.ReplyHandle;
import app.moduleloader.ModuleLoader;
import app.moduleloader.ModuleResolver;
import app.moduleselection.ModuleResult;
import app.notifications.NotificationPayload;
import app.processing.ProcessorHolder;
import app.textdetection.Detector;
import app.textdetection.RawText;
import app.textrecognition.TextBlock;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.sentry.DataCategory;
import io.sentry.SentryEnvelope;
import io.sentry.clientreport.DiscardReason;
import io.sentry.clientreport.IClientReportRecorder;
import io.sentry.t2_2;

import java.nio.ByteBuffer;

public final class PluginServiceAdapter implements Detector,
        com.google.android.libraries.vision.visionkit.pipeline.alt.a_2,
        Continuation, IClientReportRecorder, DispatchListener, Callback,
        ModuleResolver, IncomingHandler {
    public static PluginServiceAdapter sharedInstance;
    /**
     * This is an eagerly created shared instance; every method behaves the same whichever instance
     * is used.
     */
    public static final PluginServiceAdapter INSTANCE = new PluginServiceAdapter();

    @Override
    public void onMessage(ByteBuffer byteBuffer, ReplySink listener) {
        // The listener is never used; only the buffer is handed to ReplyHandle.handleReply.
        ReplyHandle.handleReply(byteBuffer);
    }

    @Override
    public ModuleResult resolveModule(Context context, String moduleName, ModuleLoader loader) {
        ModuleResult result = new ModuleResult();
        result.localVersion = loader.getLocalVersion(context, moduleName);
        if (result.localVersion != 0) {
            result.type = -1;
        } else {
            result.remoteVersion = loader.getRemoteVersion(context, moduleName, true);
            if (result.remoteVersion != 0) {
                result.type = 1;
            }
        }
        return result;
    }

    @Override
    public long initialize(byte[] optionsData, long nativeHandle, long cameraHandle,
                          long displayHandle, long imageHandle, long frameHandle) {
        return 1;
    }
    @Override
    public long initializeFrameBufferReleaseCallback(long callbackHandle) {
        return 1;
    }
    @Override
    public long initializeFrameManager() {
        return 1;
    }
    @Override
    public long initializeIsolationCallback() {
        return 1;
    }
    @Override
    public long initializeResultsCallback() {
        return 1;
    }
    @Override
    public byte[] process(long cameraHandle, long displayHandle, long imageHandle,
                         byte[] frameData, int width, int height, int rotation, int format) {
        return ProcessorHolder.getInstance().toByteArray();
    }
    @Override
    public byte[] processBitmap(long cameraHandle, long displayHandle,
                               Bitmap bitmap, int width, int height, int rotation, int format) {
        return ProcessorHolder.getInstance().toByteArray();
    }
    @Override
    public byte[] processYuvFrame(long cameraHandle, long displayHandle,
                                 ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer,
                                 int width, int height, int rotation, int format,
                                 int yStride, int uvStride) {
        return ProcessorHolder.getInstance().toByteArray();
    }
    @Override
    public void start(long budget) {
    }
    @Override
    public boolean stop(long timeout) {
        return true;
    }
    @Override
    public void waitUntilIdle(long timeout) {
    }

    @Override
    public void flush() {
    }
    @Override
    public Object create(com.google.android.gms.internal.firebase_auth_api.k_2 container) {
        Dependency dependency = (Dependency) container.a(Dependency.class);
        return new Component(0);
    }
    @Override
    public Object then(Task task) {
        Bundle result = (Bundle) task.getResult();
        result.getClass();
        Parcelable data = result.getParcelable("notification_data");
        if (data != null) {
            return new NotificationPayload((Intent) data);
        }
        return null;
    }

    @Override
    public void close(long flushTimeout, long droppedEvents, long droppedSessions,
                     long droppedTransactions, long serverMissedEvents) {
    }
    @Override
    public SentryEnvelope d(SentryEnvelope envelope) {
        return envelope;
    }
    @Override
    public void a(DiscardReason reason, DataCategory category) {
    }
    @Override
    public void c(DiscardReason reason, DataCategory category, long count) {
    }
    @Override
    public void g(DiscardReason reason, SentryEnvelope envelope) {
    }
    @Override
    public void f(DiscardReason reason, t2_2 transaction) {
    }

    /**
     * A null argument throws NullPointerException. A CharSequence is returned as is, and anything
     * else goes through toString, so Integer 42 becomes "42".
     */
    public static final CharSequence toCharSequence(Object obj) {
        obj.getClass();
        return obj instanceof CharSequence ? (CharSequence) obj : obj.toString();
    }

    @Override
    public Object toTextBlock(Object obj) {
        return new TextBlock((RawText) obj);
    }
}
