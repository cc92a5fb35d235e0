/*
 * Shares one WorkDispatcher backed by the common ForkJoinPool.
 */
package tasks;

import dispatch.WorkDispatcher;

import java.util.concurrent.ForkJoinPool;

public final class DispatcherRegistry {
    public static final WorkDispatcher defaultDispatcher = new WorkDispatcher(ForkJoinPool.commonPool());
}
