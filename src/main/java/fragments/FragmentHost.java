/*
 * Holds a queue of pending launch records and a store of active fragments.
 */
package fragments;

import java.util.ArrayDeque;

public class FragmentHost {
    public final ArrayDeque<LaunchRecord> pendingLaunches = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();
}
