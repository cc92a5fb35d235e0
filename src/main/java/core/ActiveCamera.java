/*
 * Empty final class with no state or methods.
 */
package core;

public final class ActiveCamera {
}
