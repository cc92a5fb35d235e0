// Stand-in for the Sentry transaction options.
package io.sentry;

public class TransactionOptions {
    public Object h;
    public boolean g;
}
