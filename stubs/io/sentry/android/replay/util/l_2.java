// Stand-in for the replay SDK's text-layout view used when masking text.
package io.sentry.android.replay.util;

public interface l_2 {
    int e();

    int q(int line);

    int B(int line);

    float I(int line);

    float f(int line);

    Integer l();
}
