/*
 * Copies all entries of one Bundle into another, overwriting keys that match.
 */
package maps;

import android.os.Bundle;

public final class BundleUtil {
    public static void copy(Bundle from, Bundle to) {
        to.putAll(from);
    }
}
