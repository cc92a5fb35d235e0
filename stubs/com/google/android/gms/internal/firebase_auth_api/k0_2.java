// Stand-in for the auth API's backend response marker.
package com.google.android.gms.internal.firebase_auth_api;

public interface k0_2 {
}
