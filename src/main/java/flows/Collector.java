package flows;

public interface Collector {
    Object emitValue(Flow downstream, coroutinecore.CoroutineContinuation continuation);
}
