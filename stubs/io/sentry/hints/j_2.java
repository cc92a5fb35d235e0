// Stand-in for the crash-reporting SDK's small multi-role holder (kind-selected).
package io.sentry.hints;

public final class j_2 {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }
}
