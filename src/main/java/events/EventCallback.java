/*
 * Kotlin completion handler that forwards a Throwable-or-null outcome to a CompleterCallback.
 */
package events;

import futures.CompleterCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventCallback implements Function1<Throwable, Unit> {
    public final Object target;
    public final int kind;

    public EventCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        // The target is cast whatever kind holds; a non-CompleterCallback target throws
        // ClassCastException.
        CompleterCallback completer = (CompleterCallback) target;
        // A null cause means normal completion, which completes with Unit; any other cause goes to
        // fail.
        if (cause == null) {
            completer.complete(Unit.INSTANCE);
        } else {
            completer.fail(cause);
        }
        return Unit.INSTANCE;
    }
}
