/*
 * Invokes the check directly on the calling thread and returns whatever it produces.
 */
package coroutines;

public final class Blocking {
    public static Object run(kotlin.coroutines.CoroutineContext context, graphs.BlockingCheck check) {
        return check.invoke();
    }
}
