// Stand-in for the error-reporting SDK's discard reason.
package io.sentry.clientreport;

public enum DiscardReason {
}
