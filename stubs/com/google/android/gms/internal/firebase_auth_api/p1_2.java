// Stand-in for the auth API's user record.
package com.google.android.gms.internal.firebase_auth_api;

import auth.AuthMetadata;

public class p1_2 {
    public o1 f;
    public Boolean j;
    public AuthMetadata k;
}
