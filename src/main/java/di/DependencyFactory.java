/*
 * Supplier-style contract with a single no-argument get returning an object.
 */
package di;

public interface DependencyFactory {
    Object get();
}
