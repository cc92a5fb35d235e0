/*
 * Owns one PendingMap, created together with the cache instance.
 */
package app.callbacks2;

import storage.PendingMap;

public final class TokenCache {
    public final PendingMap pending = new PendingMap();
}
