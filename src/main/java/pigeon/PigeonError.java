/*
 * Packs a job and a dispatcher into an immutable two-element list; List.of throws on nulls.
 */
package pigeon;

import java.util.List;

import tasks.UseCaseData;

public final class PigeonError {
    public static Object combine(UseCaseData job, Object dispatcher) {
        return List.of(job, dispatcher);
    }
}
