package success;

import io.flutter.plugin.common.a_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ShareSuccessManager {
    // Set once the pending share call has been answered.
    public final AtomicBoolean isCalledBack = new AtomicBoolean();
    public a_2 callback;
}
