package coroutines;

public final class Blocking {
    public static Object run(coroutinecore.EmptyContext context, graphs.BlockingCheck check) {
        return check.invoke();
    }
}
