// Stand-in for the auth API's user-record receiver.
package com.google.android.gms.internal.firebase_auth_api;

public interface c0_2 {
    void o(s1_2 response, p1_2 user);
}
