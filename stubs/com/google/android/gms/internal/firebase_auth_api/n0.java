// Stand-in for the auth backend's request base: target app, result callback (e) and current user (d).
package com.google.android.gms.internal.firebase_auth_api;

public class n0 {
    public Object app;
    public Object e;
    public Object d;

    public void e(Object app) {
        this.app = app;
    }
}
