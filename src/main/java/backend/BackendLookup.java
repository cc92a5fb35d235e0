/*
 * Declares an empty interface with no methods.
 */
package backend;

public interface BackendLookup {
}
