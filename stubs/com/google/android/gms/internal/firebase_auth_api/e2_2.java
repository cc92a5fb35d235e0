// Stand-in for the auth backend's response base type.
package com.google.android.gms.internal.firebase_auth_api;

public interface e2_2 {
}
