// Stand-in for the crash-reporting SDK's hint and throwable helpers.
package io.sentry.util;

import io.sentry.Hint;

public final class a_2 {
    public static Hint f(Object typeCheckHint) {
        Hint hint = new Hint();
        hint.values.put("sentry:typeCheckHint", typeCheckHint);
        return hint;
    }

    public static void r(Throwable throwable) {
        if (throwable instanceof VirtualMachineError || throwable instanceof LinkageError) throw (Error) throwable;
    }
}
