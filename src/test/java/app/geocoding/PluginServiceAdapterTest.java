/*
 * Uses the PluginServiceAdapter singleton, which implements several unrelated interfaces, and
 * checks each entry point in turn. These are forwarding a binary message, picking between local
 * and remote module versions, and the stub pipeline, recorder and factory methods. The rest unwrap
 * notification data from a Task result and convert text.
 */
package app.geocoding;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import app.components.Component;
import app.components.Dependency;
import app.moduleloader.ModuleLoader;
import app.notifications.NotificationPayload;
import app.textdetection.RawText;
import app.textrecognition.TextBlock;
import com.google.android.gms.internal.firebase_auth_api.k_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import io.sentry.SentryEnvelope;
import java.nio.ByteBuffer;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginServiceAdapterTest {
    private final PluginServiceAdapter adapter = PluginServiceAdapter.INSTANCE;

    @Test
    public void binaryMessageForwardJob() {
        ByteBuffer message = ByteBuffer.wrap(new byte[]{1, 2});
        adapter.onMessage(message, null);
        // Forwarding with a null reply still consumes the whole buffer.
        assertEquals(0, message.remaining());
    }

    @Test
    public void moduleVersionJob() {
        // Local 5 with remote 3 gives type -1 and reports remoteVersion as 0.
        assertEquals(-1, adapter.resolveModule(null, "m", loader(5, 3)).type);
        assertEquals(0, adapter.resolveModule(null, "m", loader(5, 3)).remoteVersion);
        // Local 0 with remote 3 gives type 1, and a module with neither version gives type 0.
        assertEquals(1, adapter.resolveModule(null, "m", loader(0, 3)).type);
        assertEquals(0, adapter.resolveModule(null, "m", loader(0, 0)).type);
    }

    private static ModuleLoader loader(int local, int remote) {
        return new ModuleLoader() {
            public int getLocalVersion(Context c, String name) { return local; }
            public int getRemoteVersion(Context c, String name, boolean staging) { return remote; }
        };
    }

    @Test
    public void stubPipelineRecorderAndFactoryJobs() {
        // For these zero and empty arguments, initialize returns 1, processBitmap an empty array
        // and stop true.
        assertEquals(1L, adapter.initialize(new byte[0], 0, 0, 0, 0, 0));
        assertEquals(0, adapter.processBitmap(0, 0, null, 1, 1, 0, 0).length);
        assertTrue(adapter.stop(0));
        SentryEnvelope envelope = new SentryEnvelope(List.of());
        assertSame(envelope, adapter.d(envelope));
        k_2 container = new k_2();
        container.components.put(Dependency.class, new Dependency());
        // create builds a Component from a container that provides Dependency.
        assertTrue(adapter.create(container) instanceof Component);
    }

    @Test
    public void notificationDataJob() {
        Intent intent = new Intent("open");
        Bundle data = new Bundle();
        data.putParcelable("notification_data", intent);
        // Used as a continuation, the adapter wraps the Intent stored under notification_data in a
        // NotificationPayload.
        Task<Object> unwrapped = Tasks.forResult((Object) data).continueWith(adapter);
        assertSame(intent, ((NotificationPayload) unwrapped.getResult()).intent);
        // A bundle without that key gives null. A null result fails the task with
        // NullPointerException.
        assertNull(Tasks.forResult((Object) new Bundle()).continueWith(adapter).getResult());
        assertTrue(Tasks.forResult(null).continueWith(adapter).getException() instanceof NullPointerException);
    }

    @Test
    public void textHelpersJob() {
        // toCharSequence converts a non-string with toString and returns a string as the same
        // instance. It throws on null.
        assertEquals("42", PluginServiceAdapter.toCharSequence(42));
        String ab = "ab";
        assertSame(ab, PluginServiceAdapter.toCharSequence(ab));
        RawText raw = new RawText();
        raw.text = "Hello";
        assertEquals("Hello", ((TextBlock) adapter.toTextBlock(raw)).getText());
        assertThrows(NullPointerException.class, () -> PluginServiceAdapter.toCharSequence(null));
        // toTextBlock casts its argument, so a String fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> adapter.toTextBlock("x"));
    }
}
