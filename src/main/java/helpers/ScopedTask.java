/*
 * Implements Scope.IWithTransaction, so the scope and transaction are captured when the object is
 * built and used later when accept is called back with the scope's current transaction.
 */
package helpers;

import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.android.core.internal.gestures.g_2;

// Kind 6: binds the gesture transaction to the scope when the scope has none.
public final class ScopedTask implements Scope.IWithTransaction {
    public final g_2 tracker;
    public final IScope scope;
    public final ITransaction transaction;
    public final int kind;

    public ScopedTask(g_2 tracker, IScope scope, ITransaction transaction, int kind) {
        this.tracker = tracker;
        this.scope = scope;
        this.transaction = transaction;
        this.kind = kind;
    }

    @Override
    public void accept(ITransaction current) {
        // A non-null current transaction is left in place, so this callback never replaces a
        // transaction that already exists.
        if (current == null) scope.setTransaction(transaction);
    }
}
