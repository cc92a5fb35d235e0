/*
 * Immutable holder for the Callback that Component exposes as its factory.
 */
package components;

public final class Component {
    public final Callback factory;

    public Component(Callback factory) {
        this.factory = factory;
    }
}
