/*
 * Coroutine-style emit contract that takes a value and a continuation.
 */
package flows;

public interface Flow {
    Object emit(Object value, kotlin.coroutines.Continuation continuation);
}
