// Stand-in for the crash-reporting SDK's lazy-value supplier.
package io.sentry.util;

public interface f_2 {
    Object d();
}
