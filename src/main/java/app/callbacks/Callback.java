/*
 * Single method that builds an Object from the given k_2 argument.
 */
package app.callbacks;

import com.google.android.gms.internal.firebase_auth_api.k_2;

public interface Callback {
    Object create(k_2 container);
}
