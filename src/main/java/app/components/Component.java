/*
 * Non-final class whose constructor takes a kind and stores nothing.
 */
package app.components;

public class Component {
    public Component(int kind) {
    }
}
