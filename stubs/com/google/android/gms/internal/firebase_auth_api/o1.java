// Stand-in for the auth API's list holder.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.List;

public class o1 {
    public List a;
}
