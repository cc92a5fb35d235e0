// Stand-in for the crash-reporting SDK's activity lifecycle integration.
package io.sentry.android.core;

public class ActivityLifecycleIntegration {
}
