/*
 * Declares operations that set and clear session parameters, each returning a pending result.
 */
package camerapipe;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public interface ZoomSession {
    coroutines.PendingResult setParameters(Map parameters, Executor executor);

    coroutines.PendingResult clearParameters(Set keys);
}
