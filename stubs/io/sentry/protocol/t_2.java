// Stand-in for the error-reporting SDK's stack trace.
package io.sentry.protocol;

import java.util.List;

public class t_2 {
    public final List a;
    public Boolean c;

    public t_2(List frames) {
        a = frames;
    }
}
