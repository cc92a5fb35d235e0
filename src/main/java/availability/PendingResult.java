/*
 * Holds a single a_2 reference, fixed at construction.
 */
package availability;

import io.flutter.plugin.common.a_2;

public final class PendingResult {
    public final a_2 result;

    public PendingResult(a_2 result) {
        this.result = result;
    }
}
