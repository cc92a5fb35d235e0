// Stand-in for the Sentry span-finished listener.
package io.sentry;

public interface w3_2 {
    void c(t3_2 span);
}
