// Stand-in for the auth backend's finalize-second-factor sign-in request.
package com.google.android.gms.internal.firebase_auth_api;

public class r_2 extends n0 {
    public final Object assertion;
    public final String sessionId;
    public final String tenantId;

    public r_2(Object assertion, String sessionId, String tenantId) {
        this.assertion = assertion;
        this.sessionId = sessionId;
        this.tenantId = tenantId;
    }
}
