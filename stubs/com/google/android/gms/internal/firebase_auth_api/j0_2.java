// Stand-in for the auth API's JSON-serializable request.
package com.google.android.gms.internal.firebase_auth_api;

import org.json.JSONException;

public interface j0_2 {
    String zza() throws JSONException;
}
