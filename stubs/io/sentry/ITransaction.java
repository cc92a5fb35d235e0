// Stand-in for the crash-reporting SDK's transaction.
package io.sentry;

public interface ITransaction {
}
