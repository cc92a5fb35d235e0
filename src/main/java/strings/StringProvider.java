/*
 * Supplies one value on demand and takes no arguments.
 */
package strings;

public interface StringProvider {
    Object get();
}
