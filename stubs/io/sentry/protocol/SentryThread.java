// Stand-in for the crash SDK's thread protocol object.
package io.sentry.protocol;

public class SentryThread {
    public long id;
    public String name;
    public boolean crashed;
}
