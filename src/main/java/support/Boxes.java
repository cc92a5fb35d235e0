/*
 * Wraps an int or an object in a Kotlin Ref box, a mutable cell that lambdas can share and update.
 */
package support;

import kotlin.jvm.internal.Ref;

public class Boxes {
    public static Object box(int value) {
        Ref.IntRef box = new Ref.IntRef();
        box.element = value;
        return box;
    }

    public static Object boxOf(Object value) {
        Ref.ObjectRef box = new Ref.ObjectRef();
        box.element = value;
        return box;
    }
}
