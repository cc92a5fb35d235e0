/*
 * Immutable set of the integer status codes 7, 14 and 15.
 */
package app.camera;

import java.util.Set;

public final class StatusCodes {
    public static final Set<Integer> interruptedStatusCodes = Set.of(7, 14, 15);
}
