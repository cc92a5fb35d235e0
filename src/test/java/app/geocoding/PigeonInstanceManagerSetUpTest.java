package app.geocoding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.callbacks2.PigeonChannel;
import app.messaging.BinaryCodec;
import app.pigeon.CodecHolder;
import app.pigeon.ObjectRegistry;
import engine.ScriptExecutor;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PigeonInstanceManagerSetUpTest {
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
        PigeonChannel remove = new PigeonChannel(messenger, PREFIX + "removeStrongReference", codec, null);
        remove.send(List.of(7L), replies::add);
        remove.send("not a list", replies::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(registry.remove(7));
        assertEquals(Collections.singletonList(null), replies.get(0));
        assertEquals("ClassCastException", ((List) replies.get(1)).get(0));
        new PigeonChannel(messenger, PREFIX + "clear", codec, null).send(null, replies::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(registry.remove(8));
        assertEquals(3, replies.size());
        assertThrows(NullPointerException.class, () -> PigeonInstanceManagerSetUp.setUp(null, registry));
    }
}
