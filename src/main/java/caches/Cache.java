/*
 * Declares a class whose constructor takes a kind value and stores nothing.
 */
package caches;

public class Cache {
    public Cache(int kind) {
    }
}
