// Stand-in for the SDK's lazy value: evaluates once and caches.
package io.sentry.util;

public final class LazyEvaluator {
    private final f_2 evaluator;
    private Object value;
    private boolean done;

    public LazyEvaluator(f_2 evaluator) {
        this.evaluator = evaluator;
    }

    public synchronized Object a() {
        if (!done) {
            value = evaluator.d();
            done = true;
        }
        return value;
    }
}
