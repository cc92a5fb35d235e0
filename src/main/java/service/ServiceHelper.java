/*
 * Sets a volatile static bound flag when onBinderConnected runs.
 */
package service;

public final class ServiceHelper {
    public static volatile boolean bound;

    public static void onBinderConnected() {
        bound = true;
    }
}
