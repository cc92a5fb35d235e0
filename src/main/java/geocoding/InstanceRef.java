/*
 * Immutable wrapper around a single long identifier.
 */
package geocoding;

public final class InstanceRef {
    public final long identifier;

    public InstanceRef(long identifier) {
        this.identifier = identifier;
    }
}
