// Stand-in for a Play-services multi-role object: a channel reply sink (a consumes Q's reply), an image source (a), or an intent (b) + start options (c) pair.
package com.google.android.gms.internal.firebase_auth_api;

import app.camera2.config.ImageReaderProxy;
import camera.ImageProxy;
import java.util.function.Consumer;

public class za implements ImageReaderProxy {
    public final Object a;
    public final Object b;
    public final Object c;

    public za(Consumer<Object> reply) {
        this(reply, null, null);
    }

    public za(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @SuppressWarnings("unchecked")
    public void Q(Object reply) {
        ((Consumer<Object>) a).accept(reply);
    }

    @Override
    public ImageProxy acquireLatestImage() {
        return (ImageProxy) a;
    }
}
