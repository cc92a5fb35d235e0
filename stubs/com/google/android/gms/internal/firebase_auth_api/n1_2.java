// Stand-in for the auth API's user-lookup response.
package com.google.android.gms.internal.firebase_auth_api;

public class n1_2 implements k0_2 {
    public o1 a;
}
