// Stand-in for the crash SDK's exception-mechanism protocol object.
package io.sentry.protocol;

public class Mechanism {
    public String a;
}
