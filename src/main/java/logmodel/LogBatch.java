/*
 * Immutable wrapper around a list of untyped request objects, stored as given.
 */
package logmodel;

import java.util.List;

public final class LogBatch {
    public final List<Object> logRequests;

    public LogBatch(List<Object> logRequests) {
        this.logRequests = logRequests;
    }
}
