// Stand-in for the crash-reporting SDK's scope callback.
package io.sentry;

public interface ScopeCallback {
    void run(IScope scope);
}
