// Stand-in for the Sentry global feedback-form state.
package io.sentry.android.core;

public final class k0_2 {
    public static final k0_2 e = new k0_2();
    public Boolean d;
}
