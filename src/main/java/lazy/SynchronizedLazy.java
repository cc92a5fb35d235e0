/*
 * Kotlin Lazy that runs its initializer once, under the instance lock, and caches the result,
 * including a null result.
 */
package lazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy implements Lazy {
    private Function0 initializer;
    private Object value;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            // Clearing the initializer marks completion and releases it. If invoke throws, the
            // field stays set, so the next getValue runs it again.
            initializer = null;
        }
        return value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return initializer == null;
    }
}
