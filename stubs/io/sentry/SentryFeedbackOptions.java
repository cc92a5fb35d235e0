// Stand-in for the crash-reporting SDK's user-feedback options.
package io.sentry;

public final class SentryFeedbackOptions {
    public static final class ShakeOptions {
        public boolean onShakeEnabled;

        public boolean isOnShakeEnabled() {
            return onShakeEnabled;
        }
    }

    public CharSequence u = "Screenshot added";
    public CharSequence v = "Screenshot is too large";
    public final ShakeOptions x = new ShakeOptions();
}
