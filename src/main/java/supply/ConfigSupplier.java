/*
 * Supplies one config value on demand and takes no arguments.
 */
package supply;

public interface ConfigSupplier {
    Object get();
}
