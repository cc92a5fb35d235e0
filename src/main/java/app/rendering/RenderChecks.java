/*
 * Guards that throw IllegalStateException: checkInitialized when the flag differs from the
 * expected state, with a message for each direction, and checkThread when the caller is not the
 * given thread, so a null thread always fails.
 */
package app.rendering;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RenderChecks {
    public static void checkInitialized(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "Renderer is not initialized." : "Renderer is already initialized.");
        }
    }

    public static void checkThread(Thread thread) {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Method call must be made on the GL thread.");
        }
    }
}
