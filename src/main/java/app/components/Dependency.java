/*
 * Empty non-final class with no state or methods.
 */
package app.components;

public class Dependency {
}
