// Stand-in for the crash-reporting SDK's scope.
package io.sentry;

import io.sentry.protocol.SentryId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Scope implements IScope {
    public interface IWithTransaction {
        void accept(ITransaction transaction);
    }

    public interface IWithPropagationContext {
        void accept(PropagationContext propagationContext);
    }

    private ITransaction transaction;
    private Session session;
    /**
     * This list has no size limit, unlike Sentry, whose breadcrumb queue is capped at
     * maxBreadcrumbs.
     */
    private final Collection<Object> breadcrumbs = new ArrayList<>();
    private SentryId replayId = SentryId.EMPTY_ID;
    private String screen;
    private final Map<String, Object> contexts = new HashMap<>();
    private PropagationContext propagationContext = new PropagationContext();

    public synchronized void withTransaction(IWithTransaction callback) {
        callback.accept(transaction);
    }

    public ITransaction getTransaction() {
        return transaction;
    }

    public void setTransaction(ITransaction transaction) {
        this.transaction = transaction;
    }

    public void clearTransaction() {
        transaction = null;
    }

    /**
     * No session is ever set here, so this is null, unlike Sentry, where starting one fills it.
     */
    public Session getSession() {
        return session;
    }

    public Collection<Object> getBreadcrumbs() {
        return breadcrumbs;
    }

    public SentryId getReplayId() {
        return replayId;
    }

    public void setReplayId(SentryId replayId) {
        this.replayId = replayId;
    }

    public String getScreen() {
        return screen;
    }

    public void setContexts(String key, Object value) {
        contexts.put(key, value);
    }

    public Map<String, Object> getContexts() {
        return contexts;
    }

    public PropagationContext getPropagationContext() {
        return propagationContext;
    }

    public void setPropagationContext(PropagationContext propagationContext) {
        this.propagationContext = propagationContext;
    }

    public synchronized PropagationContext withPropagationContext(IWithPropagationContext callback) {
        callback.accept(propagationContext);
        return propagationContext;
    }
}
