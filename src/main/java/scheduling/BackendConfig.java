/*
 * Holds one priority's scheduling settings: a base delay delta and a maximum delay in
 * milliseconds, plus a set of flags.
 */
package scheduling;

import java.util.Set;

public class BackendConfig {
    public final long delta;
    public final long maxDelay;
    public final Set flags;

    public BackendConfig(long delta, long maxDelay, Set flags) {
        this.delta = delta;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
