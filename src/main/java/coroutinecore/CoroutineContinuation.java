package coroutinecore;

public interface CoroutineContinuation {
}
