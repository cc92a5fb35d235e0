// Stand-in for the auth API's backend result callback.
package com.google.android.gms.internal.firebase_auth_api;

public interface r0_2 {
    void p(k0_2 response);

    void zza_2(String error);
}
