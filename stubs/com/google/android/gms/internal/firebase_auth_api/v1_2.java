// Stand-in for the auth API's provider-info entry.
package com.google.android.gms.internal.firebase_auth_api;

public class v1_2 {
    public String d;
    public String e;
}
