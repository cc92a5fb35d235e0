// Stand-in for the Sentry span.
package io.sentry;

public class t3_2 {
    public boolean f;
    public Object b;
}
