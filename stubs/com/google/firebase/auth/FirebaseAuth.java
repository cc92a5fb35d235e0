// Stand-in for the per-app auth entry point; requests go to its backend client e.
package com.google.firebase.auth;

import io.sentry.internal.debugmeta.b_2;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<Object, FirebaseAuth> INSTANCES = new HashMap<>();
    public final Object a;
    public final b_2 e = new b_2();
    public String i;
    public String k;

    private FirebaseAuth(Object app) {
        a = app;
    }

    public static synchronized FirebaseAuth getInstance(Object app) {
        return INSTANCES.computeIfAbsent(app, FirebaseAuth::new);
    }
}
