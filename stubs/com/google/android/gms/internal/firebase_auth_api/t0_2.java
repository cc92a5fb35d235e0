// Stand-in for the auth backend's hook run before a phone request is built.
package com.google.android.gms.internal.firebase_auth_api;

public final class t0_2 {
    public static void a() {
    }
}
