/*
 * Holder that exposes one untyped AtomicReference for sharing a value between threads.
 */
package concurrent;

import java.util.concurrent.atomic.AtomicReference;

public class Slot {
    public final AtomicReference ref = new AtomicReference();
}
