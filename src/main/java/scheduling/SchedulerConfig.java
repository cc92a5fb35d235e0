/*
 * Computes the delay before the next upload for a priority from that priority's BackendConfig.
 */
package scheduling;

import java.util.Map;
import transportapi.UploadPriority;

public class SchedulerConfig {
    public final Map configs;

    public SchedulerConfig(Map configs) {
        this.configs = configs;
    }

    public long delayFor(UploadPriority priority, long nextRequestMs, int attempt) {
        BackendConfig config = (BackendConfig) configs.get(priority);
        // Doubles delta for each attempt after the first, with the shift capped at 30; delta 1000
        // and attempt 3 give 1000 << 2 = 4000.
        long backoff = config.delta << Math.min(Math.max(attempt - 1, 0), 30);
        long wait = nextRequestMs - System.currentTimeMillis();
        return Math.min(Math.max(backoff, wait), config.maxDelay);
    }
}
