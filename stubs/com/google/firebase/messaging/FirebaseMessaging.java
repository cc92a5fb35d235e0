// Stand-in for Firebase Messaging: l() starts the token sync that auto-init asks for.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public int syncRequests;

    public void l() {
        syncRequests++;
    }
}
