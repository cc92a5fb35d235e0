// Stand-in for the crash SDK's event message; b is the formatted text.
package io.sentry.protocol;

public class Message {
    public String b;
}
