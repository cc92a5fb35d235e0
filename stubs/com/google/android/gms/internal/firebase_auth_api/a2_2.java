// Stand-in for a Play-services holder object: nine injected parts, or a map view's delegate holder (b) and saved state (c), or an event store (H).
package com.google.android.gms.internal.firebase_auth_api;

public class a2_2 {
    public Object a, b, c, d, e, f, g, h, i, H;

    public a2_2() {
    }

    public a2_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
