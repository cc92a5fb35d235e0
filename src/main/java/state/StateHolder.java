/*
 * Declares an empty interface with no methods.
 */
package state;

public interface StateHolder {
}
