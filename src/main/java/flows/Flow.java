package flows;

public interface Flow {
    Object emit(Object value, coroutinecore.CoroutineContinuation continuation);
}
