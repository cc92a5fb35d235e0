// Stand-in for the Sentry replay screen-change task.
package io.sentry.android.replay.capture;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0<Unit> {
    public final String a;
    public final String b;
    public final Object c;
    public final int d;

    public b_2(String previous, String current, Object screens, int kind) {
        a = previous;
        b = current;
        c = screens;
        d = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Unit invoke() {
        ((List<String>) c).add(b);
        return Unit.INSTANCE;
    }
}
