/*
 * Empty non-final class with no state or methods.
 */
package app.geocoding;

public class InstanceManager {
}
