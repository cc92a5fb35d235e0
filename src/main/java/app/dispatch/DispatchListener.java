/*
 * Flush and close hooks; close receives a timeout and four drop counters.
 */
package app.dispatch;

public interface DispatchListener {
    void flush();

    void close(long flushTimeout, long droppedEvents, long droppedSessions, long droppedTransactions, long serverMissedEvents);
}
