// Stand-in for the crash-reporting SDK's three-slot callback holder.
package io.sentry.android.core;

import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.Scope;

public final class e_2 implements Scope.IWithTransaction {
    public final Object a;
    public final Object b;
    public final Object c;

    public e_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void accept(ITransaction transaction) {
        if (transaction == c) ((IScope) b).clearTransaction();
    }
}
