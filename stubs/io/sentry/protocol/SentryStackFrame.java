// Stand-in for the error-reporting SDK's stack frame.
package io.sentry.protocol;

public class SentryStackFrame {
    public String module, function, filename;
    public Integer lineno;
}
