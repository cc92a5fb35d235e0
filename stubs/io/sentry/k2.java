// Stand-in for the error-reporting SDK's data-category mapper.
package io.sentry;

public interface k2 {
}
