// Stand-in for a camera owner holding its active camera (e), entry registry (f) and keys to evict (F).
package com.google.android.gms.internal.firebase_auth_api;

public class r9 {
    public Object e;
    public Object f;
    public Object F;
    public boolean closed;

    public void j() {
        closed = true;
    }
}
