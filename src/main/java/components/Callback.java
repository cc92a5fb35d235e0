/*
 * Single-method callback taking a k_2 argument and returning an object.
 */
package components;

import com.google.android.gms.internal.firebase_auth_api.k_2;

public interface Callback {
    Object call(k_2 k);
}
