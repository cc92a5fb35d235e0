package app.bridge;

import android.content.Context;

import a4.ObjectRegistry;
import app.messaging.BinaryCodec;
import io.flutter.view.q_2;

public final class HostApiContext {
    public final q_2 a;
    public boolean b;
    public final ObjectRegistry c = new ObjectRegistry();
    public final Context g;

    public HostApiContext(q_2 messenger, Context context) {
        this.a = messenger;
        this.g = context;
    }

    public BinaryCodec a() {
        return CameraCodec.INSTANCE;
    }

    public ObjectRegistry getInstanceRegistry() {
        return c;
    }
}
