// Stand-in for the auth API's follow-up sign-in request.
package com.google.android.gms.internal.firebase_auth_api;

import authmodel.AuthRequest;

public class y_2 {
    public final String a;
    public final String b;
    public final AuthRequest c;

    public y_2(String token, String code, AuthRequest request) {
        a = token;
        b = code;
        c = request;
    }
}
