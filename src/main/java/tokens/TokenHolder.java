/*
 * Declares an empty marker interface with no methods to implement.
 */
package tokens;

public interface TokenHolder {
}
