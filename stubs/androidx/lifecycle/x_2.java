// Stand-in for a lifecycle-library Runnable adapter (kind-selected: 14 runs a Function0, 17 cancels a scheduled future).
package androidx.lifecycle;

import io.sentry.android.core.j1_2;
import kotlin.jvm.functions.Function0;

public final class x_2 implements Runnable {
    public final Object a;
    public final int kind;

    public x_2(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 17) {
            ((concurrent.Slot) ((j1_2) a).secondary).ref.set(null);
        } else {
            ((Function0<?>) a).invoke();
        }
    }
}
