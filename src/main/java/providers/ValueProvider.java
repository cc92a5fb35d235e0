/*
 * Produces one value from the given container object.
 */
package providers;

import com.google.android.gms.internal.firebase_auth_api.k_2;

public interface ValueProvider {
    Object provide(k_2 container);
}
