// Stand-in for an outbox envelope item header line: item type and payload length.
package io.sentry.android.core;

public final class h1_2 {
    public final String a;
    public final int b;

    public h1_2(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
