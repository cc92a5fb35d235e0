/*
 * Immutable holder for one untyped registrar object.
 */
package geo;

public final class PositionHolder {
    public final Object registrar;

    public PositionHolder(Object registrar) {
        this.registrar = registrar;
    }
}
