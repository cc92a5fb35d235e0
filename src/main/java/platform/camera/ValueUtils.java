/*
 * Equality through Objects.equals, and hashing that maps null to zero.
 */
package platform.camera;

import java.util.Objects;

public final class ValueUtils {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hashOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }
}
