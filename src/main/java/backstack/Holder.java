/*
 * Declares an empty public class with no fields or methods.
 */
package backstack;

public class Holder {
}
