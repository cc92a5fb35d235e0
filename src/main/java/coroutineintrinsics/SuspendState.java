package coroutineintrinsics;

public enum SuspendState {
    COROUTINE_SUSPENDED
}
