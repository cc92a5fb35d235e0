/*
 * Exposes a public handler field, initially null, for callers to assign.
 */
package textinput;

public class KeyboardChannel {
    public Object handler;

    public KeyboardChannel(io.flutter.view.q_2 messenger) {
    }
}
