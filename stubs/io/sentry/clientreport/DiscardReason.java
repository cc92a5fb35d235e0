// Stand-in for the error-reporting SDK's discard reason.
package io.sentry.clientreport;

public enum DiscardReason {
    QUEUE_OVERFLOW, NETWORK_ERROR, RATELIMIT_BACKOFF, EVENT_PROCESSOR
}
