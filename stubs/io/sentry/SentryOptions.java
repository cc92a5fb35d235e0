// Stand-in for the crash-reporting SDK's options.
package io.sentry;

import android.util.Log;
import io.sentry.util.thread.IThreadChecker;

public class SentryOptions {
    /**
     * Logs to Logcat by default, unlike Sentry, whose default logger discards everything.
     */
    private ILogger logger = (level, message, throwable) ->
            Log.println(level == SentryLevel.ERROR || level == SentryLevel.FATAL ? Log.ERROR
                    : level == SentryLevel.WARNING ? Log.WARN : Log.DEBUG, "Sentry",
                    throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
    private String dsn;
    private String outboxPath;
    private String cacheDirPath;
    private String release;
    private String environment;
    private String orgId;
    private IEnvelopeReader envelopeReader = IEnvelopeReader.DEFAULT;
    private ISerializer serializer = ISerializer.DEFAULT;
    private final IThreadChecker threadChecker = IThreadChecker.MAIN;
    private int maxBreadcrumbs = 100;
    private final long maxAttachmentSize = 20 * 1024 * 1024;
    private long shutdownTimeoutMillis = 2000;
    private final SentryFeedbackOptions feedbackOptions = new SentryFeedbackOptions();

    public ILogger getLogger() {
        return logger;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public Dsn retrieveParsedDsn() {
        // Parses on each call, unlike Sentry, which caches the parsed DSN.
        return new Dsn(dsn);
    }

    public String getOutboxPath() {
        return outboxPath;
    }

    public void setOutboxPath(String outboxPath) {
        this.outboxPath = outboxPath;
    }

    public String getCacheDirPath() {
        return cacheDirPath;
    }

    public void setCacheDirPath(String cacheDirPath) {
        this.cacheDirPath = cacheDirPath;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getEffectiveOrgId() {
        // Gives only the set value, unlike Sentry, which falls back to the DSN's org id.
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public IEnvelopeReader getEnvelopeReader() {
        return envelopeReader;
    }

    public ISerializer getSerializer() {
        return serializer;
    }

    public IThreadChecker getThreadChecker() {
        return threadChecker;
    }

    public int getMaxBreadcrumbs() {
        return maxBreadcrumbs;
    }

    public long getMaxAttachmentSize() {
        return maxAttachmentSize;
    }

    public long getShutdownTimeoutMillis() {
        return shutdownTimeoutMillis;
    }

    public SentryFeedbackOptions getFeedbackOptions() {
        return feedbackOptions;
    }
}
