/*
 * Declares an empty final class used as a map key.
 */
package registry;

public final class RegistryKey {
}
