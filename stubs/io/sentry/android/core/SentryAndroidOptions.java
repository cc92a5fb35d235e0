// Stand-in for the crash-reporting SDK's Android options.
package io.sentry.android.core;

import io.sentry.ILogger;
import io.sentry.SentryOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * No setter for frames tracking exists here, so it stays on; the SDK's Android options class also
 * offers a setter that turns it off.
 */
public class SentryAndroidOptions extends SentryOptions {
    private boolean attachRawTombstone;
    private boolean reportHistoricalTombstones;
    private boolean enableFramesTracking = true;
    private boolean enablePerformanceV2;
    private long flushTimeoutMillis = 4000;
    private final List<String> inAppIncludes = new ArrayList<>();
    private final List<String> inAppExcludes = new ArrayList<>();

    public ILogger getFatalLogger() {
        return getLogger();
    }

    public boolean isAttachRawTombstone() {
        return attachRawTombstone;
    }

    public void setAttachRawTombstone(boolean attachRawTombstone) {
        this.attachRawTombstone = attachRawTombstone;
    }

    public boolean isReportHistoricalTombstones() {
        return reportHistoricalTombstones;
    }

    public void setReportHistoricalTombstones(boolean reportHistoricalTombstones) {
        this.reportHistoricalTombstones = reportHistoricalTombstones;
    }

    public boolean isEnableFramesTracking() {
        return enableFramesTracking;
    }

    public boolean isEnablePerformanceV2() {
        return enablePerformanceV2;
    }

    public void setEnablePerformanceV2(boolean enablePerformanceV2) {
        this.enablePerformanceV2 = enablePerformanceV2;
    }

    public long getFlushTimeoutMillis() {
        return flushTimeoutMillis;
    }

    public List<String> getInAppIncludes() {
        return inAppIncludes;
    }

    public List<String> getInAppExcludes() {
        return inAppExcludes;
    }
}
