/*
 * Provides an executor that runs each task immediately on the calling thread.
 */
package camerapipe;

import java.util.concurrent.Executor;

public final class ZoomExecutors {
    public static final Executor DEFAULT = Runnable::run;
}
