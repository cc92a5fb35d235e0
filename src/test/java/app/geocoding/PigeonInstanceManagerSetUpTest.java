/*
 * Checks that PigeonInstanceManagerSetUp.setUp registers the removeStrongReference and clear
 * handlers on a messenger. It also checks that they act on the given ObjectRegistry and that an
 * error comes back encoded as a list.
 */
package app.geocoding;

import static org.junit.Assert.*;

import app.messaging.BinaryCodec;
import app.pigeon.CodecHolder;
import app.pigeon.ObjectRegistry;
import engine.ScriptExecutor;
import java.util.*;
import messaging.ReplySink;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PigeonInstanceManagerSetUpTest {
    /**
     * Each channel name is this prefix followed by the method name.
     */
    private static final String PREFIX = "dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.";

    @Test
    public void instanceManagerChannelsJob() {
        ScriptExecutor messenger = new ScriptExecutor();
        ObjectRegistry registry = new ObjectRegistry();
        registry.addInstance(7, "seven");
        registry.addInstance(8, "eight");
        PigeonInstanceManagerSetUp.setUp(messenger, registry);
        BinaryCodec codec = (BinaryCodec) CodecHolder.codec.getValue();
        List<Object> replies = new ArrayList<>();
        ReplySink reply = r -> replies.add(codec.decodeMessage(r));
        // A well-formed call removes instance 7 and replies with a list holding one null.
        messenger.u(PREFIX + "removeStrongReference", codec.encodeMessage(List.of(7L)), reply);
        // A non-list argument is answered with an error list whose first item is the exception's
        // class name.
        messenger.u(PREFIX + "removeStrongReference", codec.encodeMessage("not a list"), reply);
        assertNull(registry.remove(7));
        assertEquals(Collections.singletonList(null), replies.get(0));
        assertEquals("ClassCastException", ((List) replies.get(1)).get(0));
        // clear removes the remaining instance 8, making three replies in total.
        messenger.u(PREFIX + "clear", codec.encodeMessage(null), reply);
        assertNull(registry.remove(8));
        assertEquals(3, replies.size());
        // A null messenger is rejected with NullPointerException.
        assertThrows(NullPointerException.class, () -> PigeonInstanceManagerSetUp.setUp(null, registry));
    }
}
