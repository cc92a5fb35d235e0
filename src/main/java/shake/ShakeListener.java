/*
 * Declares a callback that takes no arguments and runs on a shake.
 */
package shake;

public interface ShakeListener {
    void onShake();
}
