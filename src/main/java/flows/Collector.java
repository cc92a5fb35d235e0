/*
 * Contract for emitting into a downstream Flow within a coroutine continuation.
 */
package flows;

public interface Collector {
    Object emitValue(Flow downstream, kotlin.coroutines.Continuation continuation);
}
