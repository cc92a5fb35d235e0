/*
 * Holds a list of pending actions and a mutable failure slot.
 */
package queue;

import java.util.ArrayList;

public final class PendingActionQueue {
    public final ArrayList<Object> pendingActions = new ArrayList<>();
    public Object failure;
}
