/*
 * Registers two message channels on the given messenger, one for removing a strong reference and
 * one for clearing, and both share the codec held in CodecHolder. When an ObjectRegistry is given,
 * each channel gets a RegistryCallback tagged 0 or 1 so incoming messages reach that registry.
 * Passing null installs a null handler on both channels instead.
 */
package app.geocoding;

import app.callbacks2.PigeonChannel;
import app.messaging.BinaryCodec;
import io.flutter.view.q_2;
import app.pigeon.CodecHolder;
import app.pigeon.ObjectRegistry;
import app.pigeon.RegistryCallback;

public abstract class PigeonInstanceManagerSetUp {
    public static InstanceManager instanceManager;

    public static void setUp(q_2 binaryMessenger, ObjectRegistry objectRegistry) {
        // A null messenger throws NullPointerException here, before either channel is built.
        binaryMessenger.getClass();
        PigeonChannel removeStrongReferenceChannel = new PigeonChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.removeStrongReference",
                (BinaryCodec) CodecHolder.codec.getValue(), null);
        if (objectRegistry != null) {
            // The tag 0 ties this callback to the remove-strong-reference channel, and tag 1 below
            // ties its callback to the clear channel.
            removeStrongReferenceChannel.setHandler(new RegistryCallback(objectRegistry, 0));
        } else {
            removeStrongReferenceChannel.setHandler(null);
        }
        PigeonChannel clearChannel = new PigeonChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.clear",
                (BinaryCodec) CodecHolder.codec.getValue(), null);
        if (objectRegistry != null) {
            clearChannel.setHandler(new RegistryCallback(objectRegistry, 1));
        } else {
            clearChannel.setHandler(null);
        }
    }
}
