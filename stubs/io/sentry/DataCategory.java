// Stand-in for the error-reporting SDK's data category.
package io.sentry;

public enum DataCategory {
}
