/*
 * Runnable that calls worker.work.run() whatever the kind or continuation it was built with.
 */
package app.bridge2;

import work.ScopedWorker;

public final class CoroutineTask implements Runnable {
    public final ScopedWorker worker;
    public final Object continuation;
    public final int kind;

    public CoroutineTask(ScopedWorker worker, Object continuation, int kind) {
        this.worker = worker;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void run() {
        worker.work.run();
    }
}
