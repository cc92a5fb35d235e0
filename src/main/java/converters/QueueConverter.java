/*
 * Immutable pair of a PersistingScopeObserver and an int kind, with no behaviour of its own.
 */
package converters;

import io.sentry.cache.PersistingScopeObserver;

public final class QueueConverter {
    public final PersistingScopeObserver observer;
    public final int kind;

    public QueueConverter(PersistingScopeObserver observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }
}
