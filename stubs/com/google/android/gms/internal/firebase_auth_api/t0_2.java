// Stand-in for the auth backend's phone-request hook; counts how often a phone request was prepared.
package com.google.android.gms.internal.firebase_auth_api;

public final class t0_2 {
    public static int calls;

    public static synchronized void a() {
        calls++;
    }
}
