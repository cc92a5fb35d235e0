/*
 * Keeps a reference to the FirebaseAuth instance it was created with.
 */
package authcore;

import com.google.firebase.auth.FirebaseAuth;

public final class SignInCallback {
    public final FirebaseAuth auth;

    public SignInCallback(FirebaseAuth auth) {
        this.auth = auth;
    }
}
