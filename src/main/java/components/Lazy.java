/*
 * Memoizing holder that runs its Supplier once, on the first get, and then returns the cached
 * result.
 */
package components;

import java.util.function.Supplier;

public final class Lazy {
    private Supplier<?> factory;
    private Object value;

    public Lazy(Supplier<?> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        // A non-null factory means the value has not been computed yet. If factory.get throws,
        // factory stays set and the next call retries. A null result is still cached.
        if (factory != null) {
            value = factory.get();
            factory = null;
        }
        return value;
    }
}
