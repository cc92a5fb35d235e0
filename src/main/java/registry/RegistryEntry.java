/*
 * Holds one mutable evicted flag, which starts false.
 */
package registry;

public final class RegistryEntry {
    public boolean evicted;
}
