/*
 * Supplies one value on demand and takes no arguments.
 */
package resolvers;

public interface Resolver {
    Object get();
}
