/*
 * Keeps listeners in a copy-on-write list, so iteration tolerates concurrent registration.
 */
package windowlisten;

import java.util.concurrent.CopyOnWriteArrayList;

public class WindowRegistry {
    public final CopyOnWriteArrayList<WindowListener> listeners = new CopyOnWriteArrayList<>();
}
