// Stand-in for the error-reporting SDK's mixed-version detector.
package io.sentry;

public interface IVersionDetector {
    boolean n();
}
