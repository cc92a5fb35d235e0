/*
 * Holds one shared, replaceable TypefaceImpl instance created at class load.
 */
package typeface;

import compat.TypefaceImpl;

public final class TypefaceHelper {
    public static TypefaceImpl impl = new TypefaceImpl();
}
