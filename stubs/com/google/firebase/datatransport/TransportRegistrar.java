// Stand-in for the Firebase data-transport registrar: each factory gives a transport factory for one destination.
package com.google.firebase.datatransport;

import android.content.Context;

import com.google.android.gms.internal.firebase_auth_api.k_2;

public final class TransportRegistrar {
    public final Context context;
    public final String destination;

    TransportRegistrar(k_2 container, String destination) {
        this.context = (Context) container.a(Context.class);
        this.destination = destination;
    }

    public static Object a(k_2 container) {
        return new TransportRegistrar(container, "legacy");
    }

    public static Object b(k_2 container) {
        return new TransportRegistrar(container, "cct");
    }

    public static Object c(k_2 container) {
        return new TransportRegistrar(container, "default");
    }
}
