/*
 * Maps an upload priority to its enum ordinal; a null priority throws.
 */
package priorities;

import transportapi.UploadPriority;

public class PriorityMapper {
    public static int toInt(UploadPriority priority) {
        return priority.ordinal();
    }
}
