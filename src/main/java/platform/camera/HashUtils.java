/*
 * Folds a double's hash into an accumulator: (acc + Double.hashCode(value)) * mult.
 */
package platform.camera;

public final class HashUtils {
    public static int accumulate(double value, int acc, int mult) {
        return (acc + Double.hashCode(value)) * mult;
    }
}
