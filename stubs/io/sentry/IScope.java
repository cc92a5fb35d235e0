// Stand-in for the crash-reporting SDK's scope.
package io.sentry;

import io.sentry.protocol.SentryId;
import java.util.Collection;

public interface IScope {
    void withTransaction(Scope.IWithTransaction callback);

    ITransaction getTransaction();

    void setTransaction(ITransaction transaction);

    void clearTransaction();

    Session getSession();

    Collection<Object> getBreadcrumbs();

    SentryId getReplayId();

    void setReplayId(SentryId replayId);

    String getScreen();

    void setContexts(String key, Object value);

    PropagationContext getPropagationContext();

    void setPropagationContext(PropagationContext propagationContext);

    PropagationContext withPropagationContext(Scope.IWithPropagationContext callback);
}
