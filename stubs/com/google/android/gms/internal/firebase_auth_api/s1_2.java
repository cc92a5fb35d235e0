// Stand-in for the auth API's backend response.
package com.google.android.gms.internal.firebase_auth_api;

public class s1_2 {
}
