/*
 * Maps who keys to fragments; an unknown key gives null.
 */
package fragments;

import java.util.HashMap;

public class FragmentStore {
    public final HashMap<String, Object> active = new HashMap<>();

    public Object findByWho(String who) {
        return active.get(who);
    }
}
