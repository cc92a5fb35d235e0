/*
 * Provides one shared Object instance named INITIAL.
 */
package state;

public class Defaults {
    public static final Object INITIAL = new Object();
}
