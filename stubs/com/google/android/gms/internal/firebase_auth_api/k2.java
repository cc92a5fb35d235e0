// Stand-in for the auth backend's start-TOTP-enrollment response.
package com.google.android.gms.internal.firebase_auth_api;

public class k2 implements e2_2 {
    public String a, b, d;
    public int c, e;
    public long f;
}
