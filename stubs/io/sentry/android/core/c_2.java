// Stand-in for the SDK's frame-count snapshot: total, slow and frozen frames.
package io.sentry.android.core;

public final class c_2 {
    public final int a;
    public final int b;
    public final int c;

    public c_2(int total, int slow, int frozen) {
        this.a = total;
        this.b = slow;
        this.c = frozen;
    }
}
