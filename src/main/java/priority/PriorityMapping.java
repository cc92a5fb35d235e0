/*
 * Finds the UploadPriority whose ordinal equals the given int by scanning all values in order,
 * throwing IllegalArgumentException when none matches; for example, -1 always throws.
 */
package priority;

import priorities.PriorityMapper;
import transportapi.UploadPriority;

public final class PriorityMapping {
    // Inverse of PriorityMapper.toInt.
    public static UploadPriority fromValue(int value) {
        for (UploadPriority priority : UploadPriority.values()) {
            if (PriorityMapper.toInt(priority) == value) {
                return priority;
            }
        }
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
}
