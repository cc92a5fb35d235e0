// Stand-in for the crash-reporting SDK's transaction tracer.
package io.sentry;

import java.util.ArrayList;
import java.util.List;

/**
 * Methods only set flags; nothing is ended or sent.
 */
public class r3_2 implements ITransaction {
    public CompositePerformanceCollector q;
    public q3_2 f;
    public TransactionOptions r;
    public final List<t3_2> c = new ArrayList<>();
    public boolean idleFinishScheduled;
    public boolean finished;
    public Object finishStatus;

    public void m() {
        idleFinishScheduled = true;
    }

    public void t(Object status, Object timestamp) {
        finished = true;
        finishStatus = status;
    }
}
