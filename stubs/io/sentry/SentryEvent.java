// Stand-in for the crash SDK's event.
package io.sentry;

import io.sentry.protocol.DebugMeta;
import io.sentry.protocol.Message;
import io.sentry.protocol.SentryException;
import io.sentry.protocol.SentryThread;
import java.util.Date;
import java.util.List;

public class SentryEvent {
    /**
     * Starts null here, while the Sentry SDK's SentryEvent sets the current time in its
     * no-argument constructor.
     */
    private Date timestamp;
    private String platform;
    private Message message;
    private List<SentryException> exceptions;
    private DebugMeta debugMeta;
    private List<SentryThread> threads;

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public List<SentryException> getExceptions() {
        return exceptions;
    }

    public void setExceptions(List<SentryException> exceptions) {
        this.exceptions = exceptions;
    }

    public DebugMeta getDebugMeta() {
        return debugMeta;
    }

    public void setDebugMeta(DebugMeta debugMeta) {
        this.debugMeta = debugMeta;
    }

    public List<SentryThread> getThreads() {
        return threads;
    }

    public void setThreads(List<SentryThread> threads) {
        this.threads = threads;
    }
}
