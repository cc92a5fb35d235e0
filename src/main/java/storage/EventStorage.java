/*
 * Declares an empty storage interface with no methods.
 */
package storage;

public interface EventStorage {
}
