/*
 * One-method interface that takes an EventCallback and returns an untyped handle object.
 */
package jobs;

import events.EventCallback;

public interface DeferredJob {
    Object invokeOnCompletion(EventCallback handler);
}
