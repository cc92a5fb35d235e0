/*
 * Pairs a runnable with the executor service it belongs to; both are fixed at construction.
 */
package work;

import java.util.concurrent.ExecutorService;

public final class ScopedWorker {
    public final ExecutorService scope;
    public final Runnable work;

    public ScopedWorker(ExecutorService scope, Runnable work) {
        this.scope = scope;
        this.work = work;
    }
}
