// Stand-in for the crash-reporting SDK's feedback-form callback.
package io.sentry.android.core;

public interface y1_2 {
    default void a() {
    }

    default void h(Object value) {
    }
}
