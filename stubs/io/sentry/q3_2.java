// Stand-in for the Sentry tracer finish status.
package io.sentry;

public class q3_2 {
    public boolean a;
    public Object b;
}
