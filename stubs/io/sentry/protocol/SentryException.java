// Stand-in for the crash-reporting SDK's protocol exception.
package io.sentry.protocol;

public final class SentryException {
    public String a;
    public String b;
    public String c;
    public Long d;
    public t_2 e;
    public Mechanism f;
}
