package tasks;

public final class CaptureSequenceRunner {
    public static UseCaseData createJob() {
        return new UseCaseData();
    }

    // A scope is its context (job and dispatcher).
    public static Object createScope(Object context) {
        return context;
    }
}
