/*
 * Immutable holder for one ObjectRegistry.
 */
package geocoding;

import app.pigeon.ObjectRegistry;

public final class ContextHolder {
    public final ObjectRegistry registry;

    public ContextHolder(ObjectRegistry registry) {
        this.registry = registry;
    }
}
