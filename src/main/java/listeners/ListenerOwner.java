/*
 * Holds one p5_2 state object, fixed at construction.
 */
package listeners;

import com.google.android.gms.internal.firebase_auth_api.p5_2;

public class ListenerOwner {
    public final p5_2 state;

    public ListenerOwner(p5_2 state) {
        this.state = state;
    }
}
