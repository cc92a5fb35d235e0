/*
 * Bundles the engine messenger, the Android context and an instance registry for host API
 * handlers; getCodec returns the shared CameraCodec singleton, not a codec per context.
 */
package app.bridge;

import android.content.Context;

import a4.ObjectRegistry;
import app.messaging.BinaryCodec;
import io.flutter.view.q_2;

public final class HostApiContext {
    public final q_2 messenger;
    public boolean ignoreCallsToDart;
    public final ObjectRegistry instanceRegistry = new ObjectRegistry();
    public final Context context;

    public HostApiContext(q_2 messenger, Context context) {
        this.messenger = messenger;
        this.context = context;
    }

    public BinaryCodec getCodec() {
        return CameraCodec.INSTANCE;
    }

    public ObjectRegistry getInstanceRegistry() {
        return instanceRegistry;
    }
}
