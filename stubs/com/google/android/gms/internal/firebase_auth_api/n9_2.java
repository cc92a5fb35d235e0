// Stand-in for the auth API handle.
package com.google.android.gms.internal.firebase_auth_api;

public class n9_2 {
}
