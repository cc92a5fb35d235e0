/*
 * Interface with one stop method that takes no arguments and returns nothing.
 */
package location;

public interface LocationListenerHandle {
    void stop();
}
